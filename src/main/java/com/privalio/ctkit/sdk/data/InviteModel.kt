/*
 * Gson-mapped invite with the invitee's display data, status and emergency-contact flag, plus two
 * helpers that emit fixed sample data as RxJava Observables.
 */
package com.privalio.ctkit.sdk.data

import com.privalio.ctkit.sdk.data.pagination.CTMeta
import com.privalio.ctkit.sdk.data.pagination.Envelope
import com.privalio.registration.enums.InviteStatus
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import io.reactivex.Observable
import java.util.Date

/**
 * status uses the imported registration enum, not the InviteStatus data class in this package.
 */
data class InviteModel(
    @Expose
    @SerializedName("id")
    var id: String? = null,
    @Expose
    @SerializedName("avatar_url")
    var avatarUrl: String? = null,
    @Expose
    @SerializedName("user_id")
    var userId: Int? = null,
    @Expose
    @SerializedName("display_name")
    var displayName: String? = null,
    @Expose
    @SerializedName("status_changed_on")
    var statusChangeDate: Date? = null,
    @Expose
    @SerializedName("invite_status")
    var status: InviteStatus? = null,
    @Expose
    @SerializedName("is_emergency_contact")
    var isEmergencyContact: Boolean = false
) {
    /**
     * Emits one invite with empty strings, user id 0, no date, status ACCEPTED, and not an
     * emergency contact. The receiver's fields are ignored.
     */
    fun mockInvite(): Observable<InviteModel> {
        return Observable.just(InviteModel("", "", 0, "", null, InviteStatus.ACCEPTED, false))
    }

    /**
     * Emits one envelope whose filters, order clauses and data are empty lists and whose meta is a
     * default CTMeta.
     */
    fun mockPaginatedInvite(): Observable<Envelope<List<InviteModel>>> {
        return Observable.just(
            Envelope<List<InviteModel>>().apply {
                filters = ArrayList()
                orderClauses = ArrayList()
                meta = CTMeta()
                data = ArrayList()
            }
        )
    }
}
