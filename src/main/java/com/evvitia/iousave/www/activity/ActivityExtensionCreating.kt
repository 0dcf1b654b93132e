/*
 * Lets the user propose extending an IOU. It reads the IOU from the launching intent, fetches the
 * allowed interest-rate range to fill a spinner with whole-percent rates, lets the user pick a new
 * end date, and shows the interest that date and rate would produce. Confirming builds a JSON
 * request and hands it to the transaction-password screen. A success result from that screen opens
 * the extension details and closes this one. The `date` property and `dataList` are the shared
 * state: both the spinner listener and the date setter recompute the interest total from them.
 */
package com.evvitia.iousave.www.activity

import android.app.AlertDialog
import android.app.DatePickerDialog
import android.arch.lifecycle.ViewModelProvider
import android.arch.lifecycle.ViewModelProviders
import android.content.Intent
import android.os.Bundle
import android.support.v4.content.ContextCompat
import android.text.SpannableString
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.view.View
import android.widget.AdapterView
import android.widget.DatePicker
import android.widget.RelativeLayout
import com.evvitia.iousave.www.R
import com.evvitia.iousave.www.ViewModel.VMExtension
import com.evvitia.iousave.www.adapter.PercentSpinnerAdapter
import com.evvitia.iousave.www.binding.IouDetailBinding4
import com.evvitia.iousave.www.entity.ApiResponse2
import com.evvitia.iousave.www.entity.IOU
import com.evvitia.iousave.www.entity.IOUConfig
import com.evvitia.iousave.www.repository.data.remote.DefaultResultCallback
import com.evvitia.iousave.www.repository.data.remote.SubscriberWrapper
import com.evvitia.iousave.www.util.UtilDate
import com.evvitia.iousave.www.util.UtilMoney
import com.evvitia.iousave.www.util.UtilToken
import dagger.android.AndroidInjection
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import org.json.JSONObject
import retrofit2.Response
import java.math.BigDecimal
import java.util.Calendar
import java.util.Date
import javax.inject.Inject

class ActivityExtensionCreating : BaseActivity<IouDetailBinding4>() {
    @Inject lateinit var factory : ViewModelProvider.Factory
    private var viewModel : VMExtension? = null

    /**
     * Every assignment after construction rewrites the end-date text and recomputes the interest.
     * The initial `Date()` goes straight to the backing field, so it triggers neither.
     */
    var date = Date()
        set(value) {
            field = value
            binding?.endDateText?.text = UtilDate.date2String(field, "yyyy-MM-dd")
            updateInterestTotal()
        }
    /**
     * Holds integer percent values and is shared by the spinner adapter and `updateInterestTotal`.
     * It stays empty until the config request succeeds, so the interest text stays blank until
     * then.
     */
    private val dataList = java.util.ArrayList<Int>()

    override fun initView(savedInstanceState: Bundle?) {
        // Injection must run before `factory` is read on the next lines, or the lateinit access
        // throws.
        AndroidInjection.inject(this)

        setContentLayout(R.layout.activity_loan_extension_creating, "展期")
        viewModel = ViewModelProviders.of(this, factory).get(VMExtension::class.java)

        intent?.let {
            // The IOU is taken only when the extra exists and really is an `IOU`; otherwise
            // `viewModel.iou` is not assigned here and the binding gets no IOU.
            if (it.extras!=null && it.extras!!.containsKey("KEY_BUNDLE_IOU")) {
                val obj = intent.extras!!.get("KEY_BUNDLE_IOU")
                if (obj is IOU) {
                    viewModel?.iou = obj
                    binding?.setIou(viewModel?.iou)
                }
            }
        }
        val context = this

        val adapter = PercentSpinnerAdapter(context, R.layout.spinner, dataList)
        binding?.statusSpinner?.adapter = adapter

        binding?.statusSpinner?.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
                // Choosing a different rate recomputes the interest total with the current `date`.
                updateInterestTotal()
            }

            override fun onNothingSelected(parent: AdapterView<*>?) {
            }
        }

        UtilToken.instance?.let {
            // The config is fetched only when `ensureLoggedIn` returns true; the lambda passed
            // with it clears the view model.
            if (it.ensureLoggedIn(context, {viewModel?.clear()})) {
                viewModel?.fetchIouConfig(
                        UtilToken.instance?.authorization(context)
                )
                        ?.subscribeOn(Schedulers.io())
                        ?.observeOn(AndroidSchedulers.mainThread())
                        ?.doOnSubscribe {
                            // The loading bar shown here is hidden again in both `onSuccess` and
                            // `onResult`.
                            binding?.loadingBar?.visibility = View.VISIBLE
                        }
                        ?.doOnError {
                        }
                        ?.subscribe(SubscriberWrapper(context,object : DefaultResultCallback<Response<ApiResponse2<IOUConfig>>>() {
                            override fun onSuccess(t: Response<ApiResponse2<IOUConfig>>) {
                                binding?.loadingBar?.visibility = View.GONE
                                viewModel?.iouConfig = t.body()?.payload
                                // Assigning through the `date` setter updates the end-date text
                                // and the interest total.
                                viewModel?.endDate?.let {
                                    date = it
                                }
                                dataList.clear()
                                val min = viewModel?.iouConfig?.interestRate?.min?:0
                                val max = viewModel?.iouConfig?.interestRate?.max?:0
                                // `until (max+1)` makes the range inclusive. For example, min 6
                                // and max 24 give 19 entries (6 to 24). If both are missing, the
                                // list is just [0]. If max is below min, the list stays empty.
                                for(i in min until (max+1) ) {
                                    dataList.add(i)
                                }
                                adapter.notifyDataSetChanged()
                                dataList.size.let {
                                    if (it>0) {
                                        // Preselects the last, highest rate.
                                        binding?.statusSpinner?.setSelection(it - 1)
                                    }
                                }
                            }

                            override fun onResult(res: SubscriberWrapper.Res) {
                                binding?.loadingBar?.visibility = View.GONE
                            }
                        }))
            }
        }

        binding?.endDateText?.setOnClickListener {
            val calendar = Calendar.getInstance()
            calendar.time = date
            val datePickerDialog = DatePickerDialog(this,
                    object : DatePickerDialog.OnDateSetListener {
                        override fun onDateSet(view: DatePicker?, year: Int, month: Int, dayOfMonth: Int) {
                            val calendarNew = Calendar.getInstance()
                            // The picker's month is zero-based, as `Calendar` expects. The time of
                            // day is kept from `getInstance()`, not reset to midnight.
                            calendarNew.set(year, month, dayOfMonth)
                            updateInterestTotal()
                            // The setter recomputes the interest with the newly chosen date.
                            date = calendarNew.time
                        }
                    },
                    calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH)
            )
            // Dates before the IOU's start date (in epoch millis) cannot be picked; without a
            // start date there is no lower bound.
            val dateL = viewModel?.startDate?.time
            dateL?.let {
                datePickerDialog.datePicker?.minDate = it
            }
            datePickerDialog.show()
        }

        binding?.cancelButton?.setOnClickListener {
            // The selected rate becomes its percent number as text, e.g. "12". With no selection,
            // `toString()` on the null item gives "null".
            val selectRate = binding?.statusSpinner?.selectedItem.toString()
            val endD = UtilDate.date2String(date, "yyyy-MM-dd")
            val differenceDay = viewModel?.iou?.endDate?:""
            // Counts the days from the IOU's current end date (an ISO timestamp) to the chosen end
            // date (a plain day string).
            val dayCount = UtilDate.differentDays(differenceDay, "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", endD, "yyyy-MM-dd")

            AlertDialog.Builder(this)
                    .setTitle(R.string.notice)
                    .setMessage("确认将此借条以 $selectRate% 利率展期至 $endD，共 $dayCount 天吗？需对方确定后生效。")
                    .setPositiveButton("创建") { dialog, _ ->
                        dialog.dismiss()
                        // The rate is sent as the percent string from the spinner, not as a
                        // fraction. The IOU id may be null if no IOU was passed in.
                        JSONObject().apply {
                            put("interestRate", selectRate)
                            put("newEndDate", endD)
                            put("iouId", viewModel?.iou?.id)
                        }.let {
                            val bundle = Bundle()
                            bundle.putSerializable("KEY_BUNDLE_PSW_ACTION_REQUEST_JSON", it.toString())
                            bundle.putSerializable("KEY_BUNDLE_PSW_ACTION_TYPE", ActivityInputTransactionPassword.Type.EXTENSION_CREATE)
                            // Uses request code `Normal.ordinal` so that `onActivityResult` can
                            // recognise the password screen's reply.
                            navigateTo(ActivityInputTransactionPassword::class.java,
                                    bundle,
                                    ActivityIOUDetails.Req.Normal.ordinal)
                        }
                    }
                    .setCancelable(false)
                    .setNegativeButton("取消") { dialog, _ ->
                        dialog.dismiss()
                    }
                    .show()
        }

        binding?.confirmButton?.setOnClickListener {
            val bundle = Bundle()
            bundle.putSerializable("KEY_BUNDLE_IOU", viewModel?.iou)
            // Passes -1 as the request code, so no result from the list screen is handled here.
            navigateTo(ActivityExtensionList::class.java, bundle, -1)
        }
    }

    override fun setupStatusBarView(statusBarView: View?, statusBarViewContainer: RelativeLayout?) {
        super.setupStatusBarView(statusBarView, statusBarViewContainer)
        // The status bar container is made visible after the base setup.
        statusBarViewContainer?.visibility = View.VISIBLE
    }

    private fun updateInterestTotal() {
        // The guard below also covers position -1 (no selection) and a position left over after
        // `dataList` was rebuilt.
        val index = binding?.statusSpinner?.selectedItemPosition?:0
        if (index < 0 || index >= dataList.size) {
            return
        }
        var text: String? = null
        val amount  = viewModel?.iou?.amount
        // Converts the percent into a fraction, e.g. 12 becomes 0.12.
        val interestRate = BigDecimal(dataList[index]).divide(BigDecimal(100))
        val date1 = UtilDate.string2Date(viewModel?.iou?.endDate, "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'")
        val date2 = this.date
        if (amount!=null && date1 != null) {
            // Interest runs from the IOU's current end date to the chosen date and is kept to 2
            // decimal places.
            UtilMoney.interest(amount, interestRate, date1, date2).let {
                val value = UtilMoney.keepNDecimalPlaces(it, 2, 1)
                text = "利息总计：${value}元"
            }
        }
        // If the amount or the parsed end date is missing, the text is cleared instead of showing
        // a stale total.
        if (text == null) {
            binding?.interestText?.text = null
            return
        }
        // Colour the amount between the 5-character label and the trailing currency unit
        val span = SpannableString(text).apply {
            val textColor = ContextCompat.getColor(this@ActivityExtensionCreating, R.color._17A2E0)
            // For "利息总计：12.50元" (length 11), the span covers indexes 5 to 10 exclusive, i.e.
            // "12.50".
            setSpan(ForegroundColorSpan(textColor), 5, (text?.length?:0)-1, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
        }
        binding?.interestText?.text = span
    }

    /**
     * Result codes are compared with these ordinals: Err is 0, Success is 1.
     */
    enum class Res{
        Err,
        Success
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        when (requestCode) {
            ActivityIOUDetails.Req.Normal.ordinal -> {
                when (resultCode) {
                    Res.Success.ordinal -> {
                        val bundle = data?.extras
                        // Forwards the password screen's extras to the details screen and
                        // finishes, so going back does not return to this form.
                        navigateTo(ActivityExtensionDetails::class.java, bundle, -1)
                        finish()
                    }
                    Res.Err.ordinal -> {

                    }
                    else -> {

                    }
                }
            }
            else -> {

            }
        }
    }
}
