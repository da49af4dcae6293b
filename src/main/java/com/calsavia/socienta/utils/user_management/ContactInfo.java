package com.calsavia.socienta.utils.user_management;

import com.calsavia.socienta.data.remote.responses.ClientInfo;
import com.calsavia.socienta.data.remote.responses.ExpoContactResponse;
import com.calsavia.socienta.data.remote.responses.LoginResponse;
import com.calsavia.socienta.data.remote.responses.MyUnitsResponse;
import com.calsavia.socienta.data.remote.responses.UploadFileResponse;

import java.util.List;
import java.util.Map;

/**
 * One contact of the signed-in user, as ContactManager keeps it: the contact itself, the client
 * (company) it belongs to, its session token and status, its units and communities by id and its
 * documents by type. A Java class, so Kotlin reads each field both as a property and through its
 * getter.
 */
public class ContactInfo {
    private ExpoContactResponse contactResponse;
    private ClientInfo clientInfo;
    private UserState contactStatus;
    private String token;
    private Map<String, MyUnitsResponse.MyUnitsDetailsResponse> myUnits;
    private Map<String, MyUnitsResponse> myCommunities;
    private Map<String, List<UploadFileResponse>> contactDocs;

    public ContactInfo() {
    }

    /**
     * The contact and token of a login answer.
     */
    public ContactInfo(LoginResponse loginResponse) {
        this.contactResponse = loginResponse.getContact();
        this.token = loginResponse.getJwt();
    }

    /**
     * Takes the contact as the server now returns it. The client and client name, which the
     * server may leave out, are kept from the previous contact.
     */
    public void updateContact(ExpoContactResponse contact) {
        if (contactResponse != null) {
            if (contact.getClient() == null) {
                contact.setClient(contactResponse.getClient());
            }
            if (contact.getClientName() == null) {
                contact.setClientName(contactResponse.getClientName());
            }
        }
        this.contactResponse = contact;
    }

    public ExpoContactResponse getContactResponse() {
        return contactResponse;
    }

    public void setContactResponse(ExpoContactResponse contactResponse) {
        this.contactResponse = contactResponse;
    }

    public ClientInfo getClientInfo() {
        return clientInfo;
    }

    public void setClientInfo(ClientInfo clientInfo) {
        this.clientInfo = clientInfo;
    }

    public UserState getContactStatus() {
        return contactStatus;
    }

    public void setContactStatus(UserState contactStatus) {
        this.contactStatus = contactStatus;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public Map<String, MyUnitsResponse.MyUnitsDetailsResponse> getMyUnits() {
        return myUnits;
    }

    public void setMyUnits(Map<String, MyUnitsResponse.MyUnitsDetailsResponse> myUnits) {
        this.myUnits = myUnits;
    }

    public Map<String, MyUnitsResponse> getMyCommunities() {
        return myCommunities;
    }

    public void setMyCommunities(Map<String, MyUnitsResponse> myCommunities) {
        this.myCommunities = myCommunities;
    }

    public Map<String, List<UploadFileResponse>> getContactDocs() {
        return contactDocs;
    }

    public void setContactDocs(Map<String, List<UploadFileResponse>> contactDocs) {
        this.contactDocs = contactDocs;
    }
}
