package com.calsavia.socienta.model.documents;

import androidx.annotation.Nullable;

/**
 * Document types the app asks for by name. type is the server's key of the type and typeName its
 * display name. UNKNOWN stands for a type only known at run time (unknownType, unknownName).
 * A Java enum, so Kotlin reads the name both as typeName and as getTypeName().
 */
public enum DocumentType {
    PASSPORT("passport", "Passport"),
    VISA_COPY("visaCopy", "Visa Copy"),
    EMIRATES_ID("emiratesId", "Emirates ID"),
    NATIONAL_ID("nationalId", "National ID"),
    TITLE_DEED("titleDeed", "Title Deed"),
    TENANCY_CONTRACT("tenancyContract", "Tenancy Contract"),
    NOC("noc", "NOC"),
    OTHER_DOC("otherDoc", "Other Document"),
    PROFILE_IMAGE("profileImage", "Profile Image"),
    PROJECT_DOCUMENTS_SECTION_H11("projectDocumentsSectionH11", "Project Documents"),
    UNKNOWN("unknown", "Unknown");

    private final String type;
    private final String typeName;
    private String unknownType;
    private String unknownName;

    DocumentType(String type, String typeName) {
        this.type = type;
        this.typeName = typeName;
    }

    public String getType() {
        return this == UNKNOWN && unknownType != null ? unknownType : type;
    }

    public String getTypeName() {
        return this == UNKNOWN && unknownName != null ? unknownName : typeName;
    }

    public String getUnknownType() {
        return unknownType;
    }

    public void setUnknownType(String unknownType) {
        this.unknownType = unknownType;
    }

    public String getUnknownName() {
        return unknownName;
    }

    public void setUnknownName(String unknownName) {
        this.unknownName = unknownName;
    }

    /**
     * The type whose server key is the given key, or null when none is.
     */
    @Nullable
    public static DocumentType getDocumentTypeObject(@Nullable String key) {
        for (DocumentType documentType : values()) {
            if (documentType.type.equals(key)) {
                return documentType;
            }
        }
        return null;
    }
}
