/*
 * Carries the state of one tour booking and flattens it into an Android Parcel by hand. The
 * constructor values describe the chosen tour, language, date, time and prices, while var fields
 * such as persons, children, the totals and reserveData can change after creation. writeToParcel
 * emits every field in a fixed order, and Creator.createFromParcel reads them back in that same
 * order, so the two must always change together. Nullable fields are preceded by an int flag of 1
 * or 0, and CREATOR exposes Creator to the framework.
 */
package com.dorrelio.android.mobileapp.data.datasource.model

import android.os.Parcel
import android.os.Parcelable
import kotlinx.parcelize.parcelableCreator
import org.joda.time.DateTime

data class BookData(
    val tour: TourInfo,
    val selectedLanguage: String,
    val selectedDate: DateTime,
    val time: String,
    val minPersons: Int,
    val maxPersonsPerBooking: Int,
    val groupPrice: Double,
    val bid: Double,
    val ranges: List<Ranges>,
    val availableReserve: AvailableTourReserve,
    val liveTour: Boolean,
    val priceType: PriceType,
    var pricePerPerson: Double,
    var bookType: BookType? = null,
    var persons: Int = 1,
    var children: Int = 0,
    var totalPrice: Double = 0.0,
    var payablePrice: Double = 0.0,
    var reserveData: TourReserve? = null,
    var destinationBackId: Int = 0,
    var inclusiveBack: Boolean = false,
    var cityName: String
): Parcelable {
    /**
     * Field order here is the wire format, so adding or moving a write without the matching read
     * in Creator shifts every later value.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeParcelable(tour, flags)
        parcel.writeString(selectedLanguage)
        parcel.writeSerializable(selectedDate)
        parcel.writeString(time)
        parcel.writeInt(minPersons)
        parcel.writeInt(maxPersonsPerBooking)
        parcel.writeDouble(groupPrice)
        parcel.writeDouble(bid)
        // The count prefix tells the reader how many Ranges records follow; for example, two
        // ranges write 2 and then two records.
        parcel.writeInt(ranges.size)
        for (range in ranges) {
            range.writeToParcel(parcel, flags)
        }
        // This is written inline with no class name, so the reader must call the
        // AvailableTourReserve creator directly rather than readParcelable.
        availableReserve.writeToParcel(parcel, flags)
        parcel.writeInt(if (liveTour) 1 else 0)
        // Enums travel by name and are restored with valueOf, which throws if the name is not one
        // of the constants.
        parcel.writeString(priceType.name)
        parcel.writeDouble(pricePerPerson)
        // A null bookType writes only 0, while a set one writes 1 followed by its name.
        parcel.writeInt(bookType?.let { 1 } ?: 0)
        bookType?.let {
            parcel.writeString(it.name)
        }
        parcel.writeInt(persons)
        parcel.writeInt(children)
        parcel.writeDouble(totalPrice)
        parcel.writeDouble(payablePrice)
        parcel.writeInt(reserveData?.let { 1 } ?: 0)
        reserveData?.let {
            it.writeToParcel(parcel, flags)
        }
        parcel.writeInt(destinationBackId)
        parcel.writeInt(if (inclusiveBack) 1 else 0)
        parcel.writeString(cityName)
    }

    override fun describeContents(): Int {
        return 0
    }

    class Creator : Parcelable.Creator<BookData> {
        override fun createFromParcel(parcel: Parcel): BookData {
            // readParcelable pairs with writeParcelable, which also stores the class name, and the
            // given class loader resolves TourInfo.
            val tourInfo = parcel.readParcelable<TourInfo>(BookData::class.java.classLoader)!!
            val selectedLanguage = parcel.readString()!!
            val selectedDate = parcel.readSerializable() as DateTime
            val time = parcel.readString()!!
            val minPersons = parcel.readInt()
            val maxPersonsPerBooking = parcel.readInt()
            val groupPrice = parcel.readDouble()
            val bid = parcel.readDouble()
            val rangesSize = parcel.readInt()
            val ranges = mutableListOf<Ranges>()
            for (i in 0 until rangesSize) {
                ranges.add(com.dorrelio.android.mobileapp.data.datasource.model.Ranges.CREATOR.createFromParcel(parcel))
            }
            val availableReserve = parcelableCreator<AvailableTourReserve>().createFromParcel(parcel)
            val liveTour = parcel.readInt() != 0
            val priceType = com.dorrelio.android.mobileapp.data.datasource.model.PriceType.valueOf(parcel.readString()!!)
            val pricePerPerson = parcel.readDouble()
            val hasBookType = parcel.readInt() != 0
            val bookType = if (hasBookType) {
                com.dorrelio.android.mobileapp.data.datasource.model.BookType.valueOf(parcel.readString()!!)
            } else null
            val persons = parcel.readInt()
            val children = parcel.readInt()
            val totalPrice = parcel.readDouble()
            val payablePrice = parcel.readDouble()
            val hasReserveData = parcel.readInt() != 0
            // When the flag is 0 nothing else was written, so no bytes are consumed here.
            val reserveData = if (hasReserveData) {
                parcelableCreator<TourReserve>().createFromParcel(parcel)
            } else null
            val destinationBackId = parcel.readInt()
            val inclusiveBack = parcel.readInt() != 0
            val cityName = parcel.readString()!!
            return BookData(
                tourInfo,
                selectedLanguage,
                selectedDate,
                time,
                minPersons,
                maxPersonsPerBooking,
                groupPrice,
                bid,
                ranges,
                availableReserve,
                liveTour,
                priceType,
                pricePerPerson,
                bookType,
                persons,
                children,
                totalPrice,
                payablePrice,
                reserveData,
                destinationBackId,
                inclusiveBack,
                cityName
            )
        }

        override fun newArray(size: Int): Array<BookData?> {
            return arrayOfNulls(size)
        }

    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<BookData> = Creator()
    }
}
