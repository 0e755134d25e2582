/*
 * A custom ConstraintLayout lets the user edit an existing booking's date, start time, language,
 * adult count and child count, and enables saving only when something changed and the counts fit
 * the limits. setBookingEditInfo copies the current booking into the mutable selected* fields and
 * wires the buttons to the caller's callbacks. buildView then redraws every widget from those
 * fields, and the spinners, count buttons and host setters all change a field and call it again.
 * The host sends back the results of date and time lookups through setDate, setTimeList and
 * setEditReservations.
 */
package com.dorrelio.android.mobileapp.view.main.profile.booking.details

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.AdapterView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import com.dorrelio.android.mobileapp.R
import com.dorrelio.android.mobileapp.data.datasource.model.BookingAvailability
import com.dorrelio.android.mobileapp.data.datasource.model.BookingEditInfo
import com.dorrelio.android.mobileapp.databinding.FragmentBookDetailsEditBinding
import com.dorrelio.android.mobileapp.view.base.gone
import com.dorrelio.android.mobileapp.view.base.visible
import java.text.SimpleDateFormat
import java.util.Locale
import kotlin.math.max

class InfoEditView : ConstraintLayout {
    private val inputFormat = SimpleDateFormat("yyyy-MM-dd", Locale.US)
    private val outputFormat = SimpleDateFormat("MMM d, yyyy", Locale.US)
    private lateinit var binding: FragmentBookDetailsEditBinding
    var languages: Map<Int, String>? = null
    var selectedLanguageId: Int? = null
    var selectedDate: String? = null
    var selectedTime: String? = null
    var selectedChildren: Int? = null
    var selectedPersons: Int? = null
    var bookingAvailability: BookingAvailability? = null
    var bookingDetailsInfo: BookingEditInfo? = null
    var times: List<String>? = null
    /**
     * Kept as a field so that selectTimeIfEmpty and the time spinner can report a time that is
     * chosen after setup.
     */
    var onTimeSelected: ((date: String, time: String) -> Unit)? = null

    constructor(context: Context, attrs: AttributeSet?, defStyle: Int) : super(
        context,
        attrs,
        defStyle
    ) {
        // All three constructors reach this one, so the lateinit binding is inflated and attached
        // before any other method can use it.
        binding =
            FragmentBookDetailsEditBinding.inflate(LayoutInflater.from(this.context), this, true)
    }

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)

    constructor(context: Context) : this(context, null, 0)

    fun setBookingEditInfo(
        bookingDetailsInfo: BookingEditInfo?,
        onEditClick: () -> Unit,
        onDateClick: ((languageId: Int, tourId: Int, date: String) -> Unit),
        onTimeClick: (date: String, time: String) -> Unit,
        onSaveClick: (date: String, time: String, persons: Int, children: Int) -> Unit
    ) {
        onTimeSelected = onTimeClick
        this.bookingDetailsInfo = bookingDetailsInfo
        // Each selection starts from the existing booking, so checkSaveButton can tell an edit
        // apart from the original values.
        this.bookingAvailability = bookingDetailsInfo?.availability
        this.selectedDate = bookingDetailsInfo?.currentBooking?.date
        this.selectedTime = bookingDetailsInfo?.currentBooking?.time
        this.selectedLanguageId = bookingDetailsInfo?.currentBooking?.languageId
        this.selectedChildren = bookingDetailsInfo?.currentBooking?.children
        this.selectedPersons = bookingDetailsInfo?.currentBooking?.persons
        this.times = bookingDetailsInfo?.times
        this.languages = bookingDetailsInfo?.languages

        binding.apply {
            // Disabled here and only re-enabled by the checkSaveButton result at the end of
            // buildView.
            saveBt.isEnabled = false
            saveBt.setOnClickListener {
                // Children default to 0, but a missing date, time or persons value makes the click
                // do nothing.
                if (selectedDate != null && selectedTime != null && selectedPersons != null) {
                    onSaveClick.invoke(
                        selectedDate!!,
                        selectedTime!!,
                        selectedPersons!!,
                        selectedChildren ?: 0
                    )
                }
            }

            cancelBt.setOnClickListener { onEditClick.invoke() }
            dateSelector.setOnClickListener {
                val languageId = selectedLanguageId
                val tourId = bookingDetailsInfo?.currentBooking?.tourId
                // Falls back to the booking's own date when a language change has cleared
                // selectedDate, so the date picker still gets a date.
                val date = selectedDate ?: bookingDetailsInfo?.currentBooking?.date

                if (languageId != null && tourId != null && date != null)
                    onDateClick.invoke(languageId, tourId, date)
            }
        }
        buildView()
        selectTimeIfEmpty()
    }

    private fun selectTimeIfEmpty() {
        // This is true when times is null or does not hold the current time. For example, with
        // times ["10:00", "14:00"] and selectedTime "12:00", the time becomes "10:00" and
        // onTimeSelected(date, "10:00") is reported.
        if (times?.contains(selectedTime) != true) {
            selectedTime = times?.firstOrNull()
            if (selectedDate != null) {
                buildView()
                // The method returns here without reporting when the time list is empty and
                // firstOrNull gave null.
                val time = selectedTime ?: return
                val date = selectedDate ?: return

                onTimeSelected?.invoke(date, time)
            }
        }
    }

    internal fun buildView() {
        val binding = binding
        // SimpleDateFormat.parse throws ParseException when the start of the string does not match
        // the year-month-day pattern.
        val parsedDate = selectedDate?.let { inputFormat.parse(it) }
        val formattedDate = parsedDate?.let { outputFormat.format(it) }

        if (formattedDate != null) {
            binding.dateTv.text = formattedDate
            binding.dateTv.alpha = 1.0f
        } else {
            binding.dateTv.setText(R.string.book_edit_hint_date)
            binding.dateTv.alpha = 0.5f
        }

        val list = times?.toList() ?: emptyList()
        val timeAdapter = CustomArrayAdapter(
            context,
            R.layout.custom_spinner_item,
            list,
            true
        )
        timeAdapter.setDropDownViewResource(R.layout.custom_spinner_item)
        binding.startAtSp.adapter = timeAdapter

        // Spinner positions are shifted by one relative to the backing list
        val index = times?.indexOf(selectedTime) ?: -1
        // indexOf gives -1 when selectedTime is null or not in the list, so the spinner goes to
        // position 0. Time index 1 maps to position 2.
        val startIndex = index + 1
        binding.startAtSp.setSelection(startIndex)
        binding.startAtSp.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(
                parent: AdapterView<*>?,
                view: View?,
                position: Int,
                id: Long
            ) {
                // This skips the callback for the position set just above, so re-applying the
                // current selection does not count as a user change and start another rebuild.
                if (startIndex != position) {
                    // Subtracting one undoes the one-position shift to reach the backing list
                    // entry.
                    selectedTime = list[position - 1]
                    buildView()
                    val time = selectedTime ?: return
                    val date = selectedDate ?: return

                    onTimeSelected?.invoke(date, time)
                }
            }

            override fun onNothingSelected(parent: AdapterView<*>?) {}
        }

        val languageList = languages?.values?.toList() ?: emptyList()
        val languageAdapter = CustomArrayAdapter(
            context,
            R.layout.custom_spinner_item,
            languageList,
            false
        )

        binding.languageSp.adapter = languageAdapter
        // Keys and values of the same map iterate in the same order, so this index lines up with
        // languageList.
        val langIndex = languages?.keys?.indexOf(selectedLanguageId) ?: -1
        val selectLangIndex = langIndex + 1
        binding.languageSp.setSelection(selectLangIndex)
        binding.languageSp.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(
                parent: AdapterView<*>?,
                view: View?,
                position: Int,
                id: Long
            ) {
                if (selectLangIndex != position) {
                    val langs = languages?.keys?.toList()
                    selectedLanguageId = langs?.get(position - 1)
                    // Date, time, time list and availability are cleared because they belong to
                    // the old language, and the user then has to pick a date again.
                    selectedDate = null
                    selectedTime = null
                    times = null
                    bookingAvailability = null
                    buildView()
                }
            }

            override fun onNothingSelected(parent: AdapterView<*>?) {}
        }

        val countPersons = selectedPersons ?: 0

        binding.adultsTv.text = countPersons.toString()

        // The listeners are set again on every rebuild, and each one reads the current
        // selectedPersons when it is clicked.
        binding.decreasePersonsBtn.setOnClickListener {
            changeAdultsCount(binding, -1)
        }

        binding.increasePersonsBtn.setOnClickListener {
            changeAdultsCount(binding, 1)
        }

        val children = selectedChildren ?: 0
        val maxChildren = bookingDetailsInfo?.limitChildren ?: 0

        // This clamps children to the limit. For example, 3 children with limitChildren 2 becomes
        // 2. When limitChildren is null the field becomes null and the count shows 0.
        if (children > maxChildren) selectedChildren = bookingDetailsInfo?.limitChildren

        if ((selectedChildren ?: 0) > 0 || maxChildren > 0) {
            binding.groupChildren.visible()
            binding.childrenTv.text = (selectedChildren ?: 0).toString()

            binding.decreaseChildrenBtn.setOnClickListener {
                changeChildrenCount(binding, -1)
            }

            binding.increaseChildrenBtn.setOnClickListener {
                changeChildrenCount(binding, 1)
            }
        }

        // A limit of 0 shows sold out. Otherwise the remaining places and paxLimit are shown, in
        // the error colour when the selected persons exceed the limit.
        if (bookingAvailability?.hasLimit == true) {
            val context = context ?: return
            if (bookingAvailability?.limit == 0) {
                binding.adultsPlacesTv.setText(R.string.book_edit_sold_out)
                binding.adultsPlacesTv.setTextColor(
                    ContextCompat.getColor(context, R.color.book_edit_limit_error)
                )
                binding.adultsPlacesTv.visible()
            } else {
                binding.adultsPlacesTv.text = String.format(
                    context.getString(R.string.book_edit_available_places),
                    bookingAvailability?.limit.toString(),
                    bookingAvailability?.paxLimit.toString()
                )
                binding.adultsPlacesTv.visible()
                if ((selectedPersons ?: 0) > (bookingAvailability?.limit ?: 0))
                    binding.adultsPlacesTv.setTextColor(
                        ContextCompat.getColor(context, R.color.book_edit_limit_error)
                    )
                else
                    binding.adultsPlacesTv.setTextColor(
                        ContextCompat.getColor(context, R.color.book_edit_limit)
                    )
            }
        } else {
            binding.adultsPlacesTv.gone()
        }

        checkInfoView(binding)

        binding.saveBt.isEnabled = checkSaveButton()
    }

    private fun checkInfoView(binding: FragmentBookDetailsEditBinding) {
        // An over-limit count takes priority: it shows sold out or not enough places and returns
        // before the range check.
        if (bookingAvailability?.hasLimit == true &&
            (selectedPersons ?: 0) > (bookingAvailability?.limit ?: 0)
        ) {
            if ((bookingAvailability?.limit ?: 0) == 0) {
                binding.infoTv.setText(R.string.book_edit_sold_out)
            } else {
                binding.infoTv.setText(R.string.book_edit_not_enough_places)
            }
            binding.infoTv.visible()
            return
        }

        // Counts above the free-booking maximum, up to the per-booking maximum, show the max-free
        // message. For example, maxAdultsForFreeBooking 4 and maxAdultsPerBooking 10 give the
        // range 5..10, so 6 persons shows the message with 5. When the per-booking maximum is not
        // greater than the free maximum, the range is empty.
        val range = IntRange(
            start = (bookingDetailsInfo?.maxAdultsForFreeBooking ?: 0) + 1,
            endInclusive = bookingDetailsInfo?.maxAdultsPerBooking ?: 0
        )

        if (selectedPersons != null && range.contains(selectedPersons)) {
            binding.infoTv.text = context.getString(R.string.book_edit_max_free).format(
                bookingDetailsInfo?.maxAdultsForFreeBooking?.plus(1)
            )
            binding.infoTv.visible()
        } else {
            binding.infoTv.gone()
        }
    }

    private fun changeAdultsCount(binding: FragmentBookDetailsEditBinding, value: Int) {
        val countPersons = selectedPersons ?: 0
        // With a limit, the ceiling is the larger of the remaining places and the booking's
        // current persons, so a user keeps their existing count. For example, limit 2 with 4
        // booked persons gives 4.
        val maxPersons = if (bookingAvailability?.hasLimit == true) {
            max(
                bookingAvailability?.limit ?: 0,
                bookingDetailsInfo?.currentBooking?.persons ?: 0
            )
        } else {
            bookingDetailsInfo?.maxAdultsPerBooking ?: 0
        }

        val newCount = countPersons + value

        // A count of 0 is ignored, and a step past the ceiling clamps to it. For example, 5
        // persons with a ceiling of 3 plus one becomes 3.
        if (newCount in 1..maxPersons) {
            selectedPersons = countPersons + value
            binding.adultsTv.text = selectedPersons.toString()
        } else if (newCount > maxPersons) {
            selectedPersons = maxPersons
            binding.adultsTv.text = selectedPersons.toString()
        }
        // The full rebuild refreshes the places text, the info message and the save button for the
        // new count.
        buildView()
    }

    private fun changeChildrenCount(binding: FragmentBookDetailsEditBinding, value: Int) {
        val countChildren = selectedChildren ?: 0
        val maxChildren = bookingDetailsInfo?.limitChildren ?: 0

        val newCount = countChildren + value
        // Steps outside 0..limitChildren are dropped without clamping, and the view is still
        // rebuilt.
        if (newCount in 0..maxChildren) {
            selectedChildren = countChildren + value
            binding.childrenTv.text = selectedChildren.toString()
        }

        buildView()
    }

    /**
     * The same limit and range rules as checkInfoView block saving. After that, saving needs a
     * changed date with a time, a changed time, or a changed adult or child count. For example,
     * changing only the children from 0 to 1 reaches the last check and returns true.
     */
    private fun checkSaveButton(): Boolean {
        if (bookingAvailability?.hasLimit == true && (selectedPersons ?: 0) > (bookingAvailability?.limit
                ?: 0)
        ) {
            return false
        }

        val range = IntRange(
            start = (bookingDetailsInfo?.maxAdultsForFreeBooking ?: 0) + 1,
            endInclusive = bookingDetailsInfo?.maxAdultsPerBooking ?: 0
        )

        if (selectedPersons != null && range.contains(selectedPersons)) {
            return false
        }

        // A changed date only counts once a time is present, because setDate clears the time.
        if (selectedDate != null && selectedDate != bookingDetailsInfo?.currentBooking?.date
            && selectedTime != null
        ) {
            return true
        }
        if (selectedTime != null && selectedTime != bookingDetailsInfo?.currentBooking?.time) {
            return true
        }
        if (selectedPersons != bookingDetailsInfo?.currentBooking?.persons
            || selectedChildren != bookingDetailsInfo?.currentBooking?.children
        ) {
            return true
        }
        return false
    }

    /**
     * The time and time list are cleared because they belong to the old date. setTimeList later
     * supplies the new times, and selectTimeIfEmpty picks the first one.
     */
    fun setDate(date: String) {
        selectedDate = date
        selectedTime = null
        times = null
        buildView()
    }

    fun setTimeList(timeList: List<String>) {
        times = timeList
        buildView()
        selectTimeIfEmpty()
    }

    /**
     * Replaces the availability that drives the places text, the maximum persons and the save
     * rules, then redraws.
     */
    fun setEditReservations(item: BookingAvailability?) {
        bookingAvailability = item
        buildView()
    }

    /**
     * Returns null when either the languages map or the selected id is missing, or when the id is
     * not in the map.
     */
    fun getLanguage(): String? = languages?.get(selectedLanguageId)

}
