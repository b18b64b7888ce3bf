package com.norrenex.app.model.integration

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import app.parcel.ParcelableCreator

@Keep
data class IntegrationElvariaParamBean(
    val elvariaApi: String
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    /**
     * elvariaApi is the only field written, so a reader must take exactly one string.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(elvariaApi)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<IntegrationElvariaParamBean> =
            ParcelableCreator(18)
    }
}
