/*
 * Shows a form for a new or an edited IOU, filled in as the borrower or the lender. initView reads
 * the role, the action and the IOU id from the intent extras. It inflates the stub for that role
 * and keeps the stub's name and amount inputs. It then loads the server's IOU settings, which fill
 * the usage types and a list of whole percentages from the minimum to the maximum rate. For
 * Create, the settings set the end date. For Edit, the IOU is loaded only after that, so its usage
 * and rate can be found in the filled lists. Any change of date or rate, or a focus change on the
 * amount, recomputes the interest line. submit checks the inputs and builds a ReqBodyEditIOU, then
 * opens the password screen with request code Req.Normal; onActivityResult closes the form on that
 * screen's success codes.
 */
package com.evvitia.iousave.www.activity

import android.app.DatePickerDialog
import android.arch.lifecycle.Observer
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
import android.widget.EditText
import com.evvitia.iousave.www.R
import com.evvitia.iousave.www.ViewModel.VMIOU
import com.evvitia.iousave.www.adapter.PercentSpinnerAdapter
import com.evvitia.iousave.www.adapter.UsageTypeSpinnerAdapter
import com.evvitia.iousave.www.binding.IouDetailBinding
import com.evvitia.iousave.www.binding.IouDetailBinding2
import com.evvitia.iousave.www.binding.IouEditBinding
import com.evvitia.iousave.www.entity.ApiResponse2
import com.evvitia.iousave.www.entity.IOU
import com.evvitia.iousave.www.entity.IOUConfig
import com.evvitia.iousave.www.entity.JueSe
import com.evvitia.iousave.www.entity.UsageTypes
import com.evvitia.iousave.www.entity.User
import com.evvitia.iousave.www.entity.bean.ReqBodyEditIOU
import com.evvitia.iousave.www.repository.data.remote.DefaultResultCallback
import com.evvitia.iousave.www.repository.data.remote.SubscriberWrapper
import com.evvitia.iousave.www.util.UtilDate
import com.evvitia.iousave.www.util.UtilMoney
import com.evvitia.iousave.www.util.UtilToken
import dagger.android.AndroidInjection
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import retrofit2.Response
import java.math.BigDecimal
import java.util.Calendar
import java.util.Date
import javax.inject.Inject

/**
 * The IOU form, as borrower or lender (KEY_BUNDLE_JUE_SE). Create starts from the server's IOU
 * settings; Edit (KEY_BUNDLE_IOU_ACTION with KEY_BUNDLE_IOU_ID) fills the form from the IOU. Either
 * way the filled body goes to the password screen, which sends it.
 */
class ActivityIOUCreation : BaseActivity<IouEditBinding>() {
    /**
     * Filled by AndroidInjection.inject at the start of initView, which must run before the view
     * model is obtained with this factory.
     */
    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory
    private var iouViewModel: VMIOU? = null

    /**
     * Picks the title, whether the IOU is loaded after the settings, and the action type passed to
     * the password screen.
     */
    enum class Action {
        Create, Edit
    }

    /**
     * These defaults (a new IOU, as borrower) stay when an extra is missing or has another type.
     */
    private var action = Action.Create
    private var jueSe = JueSe.borrow
    /**
     * Only read for Edit; loadIou sends an empty id when it is null.
     */
    private var iouId: String? = null
    /**
     * Filled by the user observer; submit takes its userName as this side's name, or an empty name
     * while no user has arrived.
     */
    private var user: User? = null
    private var iouConfig: IOUConfig? = null
    /**
     * Both lists are shared with their spinner adapters, so they are cleared and refilled in place
     * and the adapter notified, never replaced.
     */
    private val usageTypes = ArrayList<UsageTypes>()
    /**
     * Whole percentages; a spinner position indexes this list, e.g. min 0 and max 24 give 25
     * entries, position 12 being 12.
     */
    private val rates = ArrayList<Int>()
    // The inflated stub's inputs: the other party's name and the amount.
    private var nameInput: EditText? = null
    private var amountInput: EditText? = null

    /**
     * Every assignment shows the date (MATCH3) in the name field and recomputes the interest,
     * keeping the field and the interest line in step with the value.
     */
    private var dateBegin = Date()
        set(value) {
            field = value
            binding?.setName(UtilDate.date2String(field, UtilDate.MATCH3))
            updateInterestTotal()
        }
    /**
     * The end date is shown in the title field.
     */
    private var dateEnd = Date()
        set(value) {
            field = value
            binding?.setTitle(UtilDate.date2String(field, UtilDate.MATCH3))
            updateInterestTotal()
        }

    override fun initView(savedInstanceState: Bundle?) {
        AndroidInjection.inject(this)
        // The as? casts drop a value of the wrong type, leaving the defaults above.
        intent?.extras?.let {
            (it["KEY_BUNDLE_JUE_SE"] as? JueSe)?.let { jueSe = it }
            (it["KEY_BUNDLE_IOU_ACTION"] as? Action)?.let { action = it }
            iouId = it["KEY_BUNDLE_IOU_ID"] as? String
        }
        // The title depends on the action, so the extras must be read first.
        setContentLayout(R.layout.activity_modify_borrow, when (action) {
            Action.Create -> "创建借条"
            Action.Edit -> "修改借条"
        })
        iouViewModel = ViewModelProviders.of(this, viewModelFactory).get(VMIOU::class.java)

        // Only the stub for the current role is inflated; its binding exists only after inflate,
        // which the when below needs.
        val stub = when (jueSe) {
            JueSe.borrow -> binding?.borrowStub
            JueSe.lend -> binding?.lendStub
        }
        stub?.viewStub?.inflate()
        // Each stub binds the other party's name and the amount to its own two inputs.
        when (val stubBinding = stub?.binding) {
            is IouDetailBinding -> {
                nameInput = stubBinding.lenderInput
                amountInput = stubBinding.amountInput
            }
            is IouDetailBinding2 -> {
                nameInput = stubBinding.borrowerEdit
                amountInput = stubBinding.amountEdit
            }
        }
        // The interest is recomputed when the amount field gains or loses focus, not on each
        // keystroke.
        amountInput?.setOnFocusChangeListener { _, _ -> updateInterestTotal() }

        binding?.typeSpinner?.adapter = UsageTypeSpinnerAdapter(this, R.layout.spinner, usageTypes)
        binding?.statusSpinner?.adapter = PercentSpinnerAdapter(this, R.layout.spinner, rates)
        binding?.statusSpinner?.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
                updateInterestTotal()
            }

            override fun onNothingSelected(parent: AdapterView<*>?) {
            }
        }
        // The begin date has no lower bound, and the end date cannot be picked before the current
        // begin date. A later begin date can still pass the end date, which submit rejects.
        binding?.nameText?.setOnClickListener { pickDate(dateBegin, null) { dateBegin = it } }
        binding?.titleText?.setOnClickListener { pickDate(dateEnd, dateBegin) { dateEnd = it } }
        binding?.confirmButton?.setOnClickListener { submit() }

        iouViewModel?.getUser()?.observe(this, Observer {
            user = it
            binding?.setUser(it)
        })
        // Assigning through the setters fills both date fields and the interest line before the
        // settings arrive; the end starts equal to the begin.
        dateBegin = Date()
        dateEnd = dateBegin

        // Without a login the settings are never fetched, so both spinners stay empty and submit
        // stops at its usage check.
        if (UtilToken.getInstance()?.ensureLoggedIn(this, { iouViewModel?.clearIOUCache() }) != true) return
        val token = UtilToken.getInstance()?.authorization(this)
        binding?.progressBar?.visibility = View.VISIBLE
        iouViewModel?.getIOUConfig(token)?.subscribeOn(Schedulers.io())?.observeOn(AndroidSchedulers.mainThread())
                ?.subscribe(SubscriberWrapper(this, object : DefaultResultCallback<Response<ApiResponse2<IOUConfig>>>() {
                    override fun onSuccess(t: Response<ApiResponse2<IOUConfig>>) {
                        iouConfig = t.body()?.payload
                        usageTypes.clear()
                        usageTypes.addAll(iouConfig?.usageTypes ?: ArrayList())
                        (binding?.typeSpinner?.adapter as? UsageTypeSpinnerAdapter)?.notifyDataSetChanged()
                        rates.clear()
                        // Missing rate bounds give the range 0..0, a single 0% entry; a minimum
                        // above the maximum gives an empty range and no rates.
                        for (i in (iouConfig?.interestRate?.min ?: 0)..(iouConfig?.interestRate?.max ?: 0)) {
                            rates.add(i)
                        }
                        (binding?.statusSpinner?.adapter as? PercentSpinnerAdapter)?.notifyDataSetChanged()
                        when (action) {
                            // A new IOU runs for the default number of lending days.
                            Action.Create -> dateEnd = UtilDate.afterNDays(dateBegin, iouConfig?.lendDays?.default?.toInt() ?: 0) ?: dateBegin
                            // Loading here rather than in parallel means the usage and rate lists
                            // are filled before the IOU's values are looked up in them.
                            Action.Edit -> loadIou(token)
                        }
                    }

                    override fun onResult(res: SubscriberWrapper.Res) {
                        binding?.progressBar?.visibility = View.GONE
                    }
                }))
    }

    /**
     * Fills the form from the IOU being edited: the stub and the remark through the binding, the
     * rest here.
     */
    private fun loadIou(token: String?) {
        iouViewModel?.getIOU(token, iouId ?: "")?.subscribeOn(Schedulers.io())?.observeOn(AndroidSchedulers.mainThread())
                ?.subscribe(SubscriberWrapper(this, object : DefaultResultCallback<Response<ApiResponse2<IOU>>>() {
                    override fun onSuccess(t: Response<ApiResponse2<IOU>>) {
                        // A missing payload leaves the form as it is.
                        val iou = t.body()?.payload ?: return
                        binding?.setIou(iou)
                        // Runs the pending bindings now, so the binding's values are in the views
                        // before the dates and spinners are set below.
                        binding?.executePendingBindings()
                        // Dates are parsed as MATCH1 but shown and sent as MATCH3; a date that
                        // fails to parse keeps its current value.
                        UtilDate.string2Date(iou.beginDate, UtilDate.MATCH1)?.let { dateBegin = it }
                        UtilDate.string2Date(iou.endDate, UtilDate.MATCH1)?.let { dateEnd = it }
                        // The usage is matched by id and the rate by value; no match leaves that
                        // spinner where it was.
                        val usage = usageTypes.indexOfFirst { it.id == iou.usageTypeId }
                        if (usage >= 0) binding?.typeSpinner?.setSelection(usage)
                        val rate = rates.indexOf(iou.interestRate?.toInt() ?: -1)
                        if (rate >= 0) binding?.statusSpinner?.setSelection(rate)
                    }
                }))
    }

    private fun pickDate(date: Date, minDate: Date?, onPicked: (Date) -> Unit) {
        val calendar = Calendar.getInstance()
        calendar.time = date
        // Calendar's months and the dialog's months both count from 0, so the values pass through
        // without adjustment.
        val dialog = DatePickerDialog(this, { _, year, month, dayOfMonth ->
            val picked = Calendar.getInstance()
            // The new Calendar keeps the current time of day; only the year, month and day are
            // replaced.
            picked.set(year, month, dayOfMonth)
            onPicked(picked.time)
        }, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH))
        minDate?.let { dialog.datePicker?.minDate = it.time }
        dialog.show()
    }

    /**
     * The interest from the begin date to the end date at the chosen rate; nothing while the amount
     * or the rates are missing.
     */
    private fun updateInterestTotal() {
        val index = binding?.statusSpinner?.selectedItemPosition ?: -1
        val amount = amountInput?.text?.toString()
        // The interest line is emptied when no rate is selected, the rate list is empty, or the
        // amount is not a decimal.
        if (index < 0 || index >= rates.size || !UtilMoney.isNumberDecimal(amount)) {
            binding?.dateText?.text = ""
            return
        }
        // The percentage becomes a fraction, e.g. 12 becomes 0.12, before UtilMoney.interest
        // applies it over the two dates.
        val interest = UtilMoney.interest(BigDecimal(amount), BigDecimal(rates[index]).divide(BigDecimal(100)), dateBegin, dateEnd)
        val text = "利息总计：${UtilMoney.keepNDecimalPlaces(interest, 2, 1)}元"
        // The amount between the 5-character label and the currency unit is coloured.
        binding?.dateText?.text = SpannableString(text).apply {
            setSpan(ForegroundColorSpan(ContextCompat.getColor(this@ActivityIOUCreation, R.color._17A2E0)),
                    5, text.length - 1, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
        }
    }

    /**
     * Checks the form, then hands the body to the password screen. Any gap gets a toast and no
     * request.
     */
    private fun submit() {
        val other = nameInput?.text?.toString()?.trim() ?: ""
        val amount = amountInput?.text?.toString()?.trim() ?: ""
        val usage = binding?.typeSpinner?.selectedItemPosition ?: -1
        val rate = binding?.statusSpinner?.selectedItemPosition ?: -1
        // The first failing check wins, in this order; e.g. an empty name with a bad amount shows
        // only the name message.
        val message = when {
            other.isEmpty() -> if (jueSe == JueSe.borrow) "请填写出借人姓名" else "请填写借款人姓名"
            // isNumberDecimal runs first, so the BigDecimal constructor only sees numeric text;
            // zero and negative amounts are rejected.
            !UtilMoney.isNumberDecimal(amount) || BigDecimal(amount).signum() <= 0 -> "请填写正确的金额"
            usage < 0 || usage >= usageTypes.size -> "请选择借款用途"
            rate < 0 || rate >= rates.size -> "请选择利率"
            // The two dates are compared as MATCH3 text, lexicographically, not as Date values;
            // equal text passes.
            UtilDate.date2String(dateEnd, UtilDate.MATCH3) < UtilDate.date2String(dateBegin, UtilDate.MATCH3) -> "还款日期不能早于借款日期"
            binding?.protocol?.checkBox?.isChecked != true -> "请阅读并同意借款协议"
            else -> null
        }
        if (message != null) {
            showToast(message)
            return
        }
        val me = user?.userName ?: ""
        val body = ReqBodyEditIOU().apply {
            // The role decides which side gets the user's own name and which gets the typed name.
            when (jueSe) {
                JueSe.lend -> {
                    lenderName = me
                    borrowerName = other
                }
                JueSe.borrow -> {
                    lenderName = other
                    borrowerName = me
                }
            }
            beginDate = UtilDate.date2String(dateBegin, UtilDate.MATCH3)
            endDate = UtilDate.date2String(dateEnd, UtilDate.MATCH3)
            this.amount = amount
            // The rate is sent as whole-percent text, e.g. "12", and the usage as its id's text.
            interestRate = rates[rate].toString()
            usageTypeId = usageTypes[usage].id.toString()
            remark = binding?.remarkInput?.text?.toString() ?: ""
        }
        val bundle = Bundle()
        when (action) {
            Action.Create -> bundle.putSerializable("KEY_BUNDLE_PSW_ACTION_TYPE", ActivityInputTransactionPassword.Type.CreateIOU)
            Action.Edit -> {
                // Only an edit carries the IOU id.
                body.iouId = iouId
                bundle.putSerializable("KEY_BUNDLE_PSW_ACTION_TYPE", ActivityInputTransactionPassword.Type.EDIT_IOU_CHANGE)
            }
        }
        bundle.putSerializable("KEY_BUNDLE_PSW_ACTION_REQUEST_JSON", body)
        // The request code Req.Normal.ordinal is the one onActivityResult accepts.
        navigateTo(ActivityInputTransactionPassword::class.java, bundle, ActivityIOUDetails.Req.Normal.ordinal)
    }

    /**
     * The password screen returns 1 once it has opened the new IOU, and ChangeIouSuccess once the
     * change is saved; either way the form is done. Anything else leaves the form as it was.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode != ActivityIOUDetails.Req.Normal.ordinal) return
        when (resultCode) {
            1 -> finish()
            ActivityIOUDetails.Res.ChangeIouSuccess.ordinal -> {
                // Only a saved change passes its code on to the caller; the creation case finishes
                // without setting a result.
                setResult(resultCode)
                finish()
            }
        }
    }
}
