/*
 * Holds an order's payment details, amounts, dates and text lists, with JSON key names given by
 * Json annotations, and flattens them into an Android Parcel. writeToParcel and createFromParcel
 * must handle the eleven values in the same order and with matching types, because a Parcel
 * carries no field names.
 */
package com.aa.swipe.model

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json

class Receipt(@Json(name = "orderNumber") val orderNumber: Long,
              @Json(name = "orderTotal") val orderTotal: Float,
              @Json(name = "orderTotalWithSalesTax") val orderTotalWithTax: Float,
              @Json(name = "salesTaxAmount") val salesTax: Float,
              @Json(name = "referenceNumber") val referenceNumber: String,
              @Json(name = "paymentDate") val paymentDate: String?,
              @Json(name = "renewalDate") val renewalDate: String?,
              @Json(name = "renewalAmount") val renewalAmount: Float?,
              @Json(name = "paymentType") val paymentType: String,
              @Json(name = "disclaimer") var disclaimer: ArrayList<String>,
              @Json(name = "taxTerms") val taxTerms: ArrayList<String>) : BaseModel(),
        Parcelable {

  override fun describeContents(): Int = 0

  override fun writeToParcel(dest: Parcel, flags: Int) {
    dest.writeLong(orderNumber)
    dest.writeFloat(orderTotal)
    dest.writeFloat(orderTotalWithTax)
    dest.writeFloat(salesTax)
    dest.writeString(referenceNumber)
    dest.writeString(paymentDate)
    dest.writeString(renewalDate)
    // A nullable Float has no direct Parcel form, so a 1 or 0 flag goes first and the float
    // follows only after 1; createFromParcel reads the flag to decide whether to read the float.
    renewalAmount?.let {
      dest.writeInt(1)
      dest.writeFloat(renewalAmount)
    } ?: run {
      dest.writeInt(0)
    }
    dest.writeString(paymentType)
    // Both lists are read back with createStringArrayList, which builds new ArrayList instances in
    // the same order.
    dest.writeStringList(disclaimer)
    dest.writeStringList(taxTerms)
  }

  class Creator : Parcelable.Creator<Receipt> {
    override fun createFromParcel(parcel: Parcel): Receipt {
      return Receipt(parcel.readLong(),
          parcel.readFloat(),
          parcel.readFloat(),
          parcel.readFloat(),
          parcel.readString()!!,
          parcel.readString(),
          parcel.readString(),
          if (parcel.readInt() == 0) { null } else { parcel.readFloat() },
          parcel.readString()!!,
          parcel.createStringArrayList()!!,
          parcel.createStringArrayList()!!)
    }

    override fun newArray(size: Int): Array<Receipt?> {
      return arrayOfNulls(size)
    }
  }

  companion object {
    @JvmField
    val CREATOR: Parcelable.Creator<Receipt> = Creator()
  }
}
