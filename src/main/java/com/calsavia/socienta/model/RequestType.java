package com.calsavia.socienta.model;

import android.content.Context;

import androidx.annotation.DrawableRes;
import androidx.annotation.Nullable;
import androidx.annotation.StringRes;

import com.calsavia.socienta.dubai_south.R;

/**
 * The request types of the app. typeName is the key the server uses for the request and its
 * notifications; newTypeName is the key of the same type in the newer request list. A Java enum,
 * so Kotlin reads the key both as typeName and as getTypeName().
 */
public enum RequestType {
    MOVE_IN("moveIn", "move_in", R.string.move_in_w, R.drawable.ic_move_in_1),
    MOVE_OUT("moveOut", "move_out", R.string.move_out_w, R.drawable.ic_move_out),
    ACCESS_CARD("accessCard", "access_card", R.string.access_card, R.drawable.ic_card_payment_1),
    REMOTE_BARRIER("barrierRemote", "barrier_remote", R.string.remote_barrier, R.drawable.ic_steering_wheel_1),
    WORK_PERMIT("workPermit", "work_permit", R.string.work_permit, R.drawable.ic_business_1),
    BECOME_LANDLORD("landlord", "become_landlord", R.string.landlord_request, R.drawable.ic_landlord_1),
    BECOME_TENANT("tenant", "become_tenant", R.string.tenant_request, R.drawable.ic_tenant_1),
    GENERAL_REQUEST("general", "general_request", R.string.general_request, R.drawable.ic_send_email_1),
    MAINTENANCE_REQUEST("maintenance", "maintenance_request", R.string.maintenance, R.drawable.ic_work_1),
    FACILITY_BOOKING("booking", "facility_booking", R.string.facility_booking_w, R.drawable.ic_planner_1),
    VIEW_UNIT("viewing", "unit_viewing", R.string.unit_viewing, R.drawable.ic_city_buildings_1),
    VISITOR("visitor", "visitor_pass", R.string.visitor, R.drawable.ic_visitor_pass),
    LOST_FOUND("lost_found", "lost_and_found", R.string.lost_and_found, R.drawable.ic_lost_found),
    PROOF_OF_PAYMENT("proofOfPayment", "proof_of_payment", R.string.proof_payment, R.drawable.ic_proof_pay);

    private final String typeName;
    private final String newTypeName;
    @StringRes
    private final int titleResId;
    @DrawableRes
    private final int iconResId;

    RequestType(String typeName, String newTypeName, @StringRes int titleResId, @DrawableRes int iconResId) {
        this.typeName = typeName;
        this.newTypeName = newTypeName;
        this.titleResId = titleResId;
        this.iconResId = iconResId;
    }

    public String getTypeName() {
        return typeName;
    }

    public String getNewTypeName() {
        return newTypeName;
    }

    @DrawableRes
    public int getIconResId() {
        return iconResId;
    }

    public String getTitle(Context context) {
        return context.getString(titleResId);
    }

    /**
     * The type whose typeName or newTypeName is the given key, or null when none is.
     */
    @Nullable
    public static RequestType fromTypeName(@Nullable String typeName) {
        for (RequestType type : values()) {
            if (type.typeName.equals(typeName) || type.newTypeName.equals(typeName)) {
                return type;
            }
        }
        return null;
    }
}
