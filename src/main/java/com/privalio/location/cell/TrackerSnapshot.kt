/*
 * Keeps a process-wide snapshot of the latest device position and serving GSM cell, converted into
 * the SDK's tracker types. A caller passes a Location to update, which rebuilds both values from
 * that fix and from the TelephonyManager, and clear drops both. Other code can read the two
 * properties, but only this object sets them.
 */
package com.privalio.location.cell

import android.annotation.SuppressLint
import android.content.Context
import android.location.Location
import android.telephony.CellInfoGsm
import android.telephony.TelephonyManager
import com.privalio.ctkit.sdk.data.TrackerGeo
import com.privalio.ctkit.sdk.data.TrackerGsm
import com.privalio.ctkit.sdk.data.TrackerLocation

object TrackerSnapshot {

    var trackerLocation: TrackerLocation? = null
        private set
    var trackerGsm: TrackerGsm? = null
        private set

    /**
     * Both properties are replaced on each call, and the GSM part is read from the phone at call
     * time rather than from the Location.
     */
    public fun update(context: Context, location: Location) {
        trackerLocation = buildLocation(location)
        trackerGsm = readGsmCell(context)
    }

    fun clear() {
        trackerLocation = null
        trackerGsm = null
    }

    private fun buildLocation(location: Location): TrackerLocation {
        val geo = TrackerGeo(coordinates = arrayOf(
            location.longitude.toFloat(),
            location.latitude.toFloat(),
        ),)
        // The bearing is cut to whole degrees, and altitude is cut to whole units by toInt, which
        // drops the fraction rather than rounding.
        return TrackerLocation(altitude = location.altitude.toInt(),
            angle = location.bearing.toInt(),
            hdop = (location.accuracy / 5).toInt(),
            speed = (location.speed * 3.6).toInt(),
            trackerGeo = geo)
    }

    @SuppressLint("MissingPermission")
    fun readGsmCell(context: Context): TrackerGsm {
        val telManager = context.getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager
        // The last GSM cell in the reported list is used.
        val gsmCell = telManager.allCellInfo?.lastOrNull { it is CellInfoGsm } as? CellInfoGsm
        telManager.networkOperator?.let { networkOperator ->
            gsmCell?.let { tower ->
                if (tower.cellIdentity?.cid != Integer.MAX_VALUE
                    && tower.cellIdentity?.lac != Integer.MAX_VALUE
                ) {
                    // The network operator string holds the MCC in its first three digits and the
                    // MNC after them, e.g. "26201" gives mcc 262 and mnc 1, with the leading zero
                    // lost by toInt.
                    val mcc =
                        if (networkOperator.length < 3)
                            null
                        else
                            networkOperator.substring(0, 3).toInt()
                    val mnc =
                        if (networkOperator.length < 3)
                            null
                        else
                            networkOperator.substring(3).toInt()
                    val cid =
                        tower.cellIdentity?.cid
                    val lac =
                        tower.cellIdentity?.lac
                    return TrackerGsm(
                        mnc = mnc,
                        mcc = mcc,
                        lac = lac,
                        cid = cid,
                    )
                }
            }
        }
        // Reached when there is no operator, no GSM cell, or an unavailable cid or lac.
        return TrackerGsm()
    }
}
