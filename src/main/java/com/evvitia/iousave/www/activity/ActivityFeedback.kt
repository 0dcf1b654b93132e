/*
 * Collects a feedback entry (a category from a spinner, two required text fields and an optional
 * contact field) and posts it after the user confirms. initView injects dependencies, gets the
 * VMNetwork, wires the views and fetches the category list into the shared suggestions list behind
 * the spinner adapter. Each required input goes through a setter that refreshes the submit
 * button's enabled state. Loading and submitting both check login and get an authorization token,
 * run the request on the io scheduler and handle the result on the main thread.
 */
package com.evvitia.iousave.www.activity

import android.app.AlertDialog
import android.arch.lifecycle.ViewModelProvider
import android.arch.lifecycle.ViewModelProviders
import android.content.DialogInterface
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.Gravity
import android.view.MotionEvent
import android.view.View
import android.widget.AdapterView
import android.widget.ListPopupWindow
import android.widget.RelativeLayout
import android.widget.Spinner

import com.evvitia.iousave.www.R
import com.evvitia.iousave.www.ViewModel.VMNetwork
import com.evvitia.iousave.www.adapter.SuggestionSpinnerAdapter
import com.evvitia.iousave.www.binding.ContactFormBinding
import com.evvitia.iousave.www.entity.ApiResponse2
import com.evvitia.iousave.www.entity.CommonRes
import com.evvitia.iousave.www.entity.Suggestion
import com.evvitia.iousave.www.entity.SuggestionList
import com.evvitia.iousave.www.repository.data.remote.DefaultResultCallback
import com.evvitia.iousave.www.repository.data.remote.SubscriberWrapper
import com.evvitia.iousave.www.util.Screen
import com.evvitia.iousave.www.util.UtilToken

import dagger.android.AndroidInjection
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import java.lang.reflect.Field
import javax.inject.Inject
import retrofit2.Response

class ActivityFeedback : BaseActivity<ContactFormBinding>() {

    private var spinnerAdapter: SuggestionSpinnerAdapter? = null
    private var viewModel: VMNetwork? = null

    /**
     * Latest input values; each stays null until its watcher or the spinner listener first fires.
     * contact is optional and never affects the submit button.
     */
    private var subject: String? = null
    private var suggestionId: String? = null
    private var contact: String? = null
    private var content: String? = null

    /**
     * The adapter holds this same list, so loadSuggestions refills it in place and notifies the
     * adapter instead of replacing it.
     */
    private val suggestions: ArrayList<Suggestion> = ArrayList()

    /**
     * Submit is enabled only when subject, suggestionId and content are all non-empty; orEmpty
     * treats null as empty, so the button starts disabled.
     */
    private fun updateSubmitState() {
        binding?.submitButton?.isEnabled = subject.orEmpty().isNotEmpty() && suggestionId.orEmpty().isNotEmpty() && content.orEmpty().isNotEmpty()
    }

    /**
     * Each setter stores its value and then re-checks the submit button, so every change to a
     * required input shows at once.
     */
    private fun setSubject(subject: String) {
        this.subject = subject
        updateSubmitState()
    }

    private fun setSuggestionId(suggestionId: String) {
        this.suggestionId = suggestionId
        updateSubmitState()
    }

    private fun setContent(content: String) {
        this.content = content
        updateSubmitState()
    }

    @Suppress("TooGenericExceptionCaught", "SwallowedException")
    private fun setupViews() {
        // emailEdit text is stored as subject, one of the three required inputs.
        binding?.emailEdit?.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                setSubject(s.toString())
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }
        })

        spinnerAdapter = SuggestionSpinnerAdapter(this, R.layout.spinner, suggestions)
        spinnerAdapter?.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)
        binding?.countrySpinner?.adapter = spinnerAdapter
        binding?.countrySpinner?.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onNothingSelected(parent: AdapterView<*>?) {
            }

            // The spinner holds Suggestion items, so the selected item's id becomes suggestionId.
            override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
                val item = parent?.getItemAtPosition(position)
                setSuggestionId((item as Suggestion).id)
            }
        }
        // Reads Spinner's private mPopup by reflection to set the dropdown height to 500 scaled by
        // Screen.heightRatio: a ratio of 1.5 gives 750, and a null ratio gives 500. If the field
        // is absent, inaccessible or not a ListPopupWindow, the exception is swallowed and the
        // default height stays.
        try {
            val popup: Field = Spinner::class.java.getDeclaredField("mPopup")
            popup.isAccessible = true
            val mPopup = popup.get(binding?.countrySpinner)
            (mPopup as ListPopupWindow).height = Math.round((Screen.heightRatio ?: 1.0f) * 500)

        } catch (e: NoClassDefFoundError) {
            // silently fail...
        } catch (e: ClassCastException) {
            // silently fail...
        } catch (e: NoSuchFieldException) {
            // silently fail...
        } catch (e: IllegalAccessException) {
            // silently fail...
        }

        // phoneEdit writes contact directly without a setter, since contact plays no part in
        // enabling submit.
        binding?.phoneEdit?.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                contact = s.toString()
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }
        })

        binding?.nameEdit?.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                setContent(s.toString())
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            // Non-empty text is aligned top-left; once the text is cleared, the hint is restored
            // and centered.
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                binding?.nameEdit?.run {
                    if (s != null && s.isNotEmpty()) {
                        gravity = Gravity.TOP or Gravity.LEFT
                    } else {
                        hint = "请输入您的反馈意见"
                        gravity = Gravity.CENTER
                    }
                }
            }
        })

        // Touching the field clears the hint and moves alignment to top-left before typing.
        // Returning false lets the EditText still handle the touch for focus and the cursor.
        binding?.nameEdit?.setOnTouchListener(object : View.OnTouchListener {
            override fun onTouch(v: View?, event: MotionEvent?): Boolean {
                binding?.nameEdit?.gravity = Gravity.TOP or Gravity.LEFT
                binding?.nameEdit?.hint = ""
                return false
            }
        })

        binding?.submitButton?.setOnClickListener(SubmitClickListener())
    }

    /**
     * Filled by AndroidInjection.inject in initView; reading it before that throws because it is
     * lateinit.
     */
    @Suppress("MemberVisibilityCanBePrivate")
    @Inject
    lateinit var factory: ViewModelProvider.Factory

    /**
     * Returns early when a UtilToken instance exists and ensureLoggedIn returns false. If
     * getInstance returns null, the check is skipped and the request goes out with a null token.
     */
    private fun loadSuggestions() {
        UtilToken.getInstance()?.run {
            if (!this.ensureLoggedIn(this@ActivityFeedback, {})) return
        }
        val token = UtilToken.getInstance()?.authorization(this)
        viewModel?.getSuggestionList(token)?.subscribeOn(Schedulers.io())
                ?.observeOn(AndroidSchedulers.mainThread())?.subscribe(SubscriberWrapper(this, object : DefaultResultCallback<Response<ApiResponse2<SuggestionList>>>() {
                    override fun onSuccess(response: Response<ApiResponse2<SuggestionList>>) {
                        val body = response.body()
                        // A missing body, payload or types list returns early and leaves the
                        // current list untouched.
                        var items: ArrayList<Suggestion> = body?.payload?.types ?: return
                        suggestions.clear()
                        suggestions.addAll(items)
                        spinnerAdapter?.notifyDataSetChanged()
                        // Selecting the first entry lets the item listener record its id, so a
                        // user who never opens the spinner still has a suggestionId.
                        if (suggestions.isNotEmpty()) {
                            binding?.countrySpinner?.setSelection(0)
                        }
                    }
                }))
    }

    /**
     * Holds no state, so this one shared object serves as the negative-button handler.
     */
    private object DismissListener: DialogInterface.OnClickListener {
        override fun onClick(dialog: DialogInterface, which: Int) {
            dialog.dismiss()
        }
    }

    override fun initView(savedInstanceState: Bundle?) {
        // Injection comes before the ViewModel lookup because the lookup reads factory. viewModel
        // is assigned before loadSuggestions, which calls into it.
        AndroidInjection.inject(this)
        viewModel = ViewModelProviders.of(this, this@ActivityFeedback.factory).get(VMNetwork::class.java)
        setContentLayout(R.layout.activity_feedback, "意见反馈")
        setupViews()

        loadSuggestions()
    }

    override fun setupStatusBarView(view: View?, statusBarView: RelativeLayout?) {
        super.setupStatusBarView(view, statusBarView)
        // Forces the status bar view visible after the base setup has run.
        statusBarView?.visibility = View.VISIBLE
    }

    /**
     * Asks for confirmation first; only the positive button sends the feedback.
     */
    private inner class SubmitClickListener : View.OnClickListener {
        override fun onClick(v: View) {
            AlertDialog.Builder(this@ActivityFeedback)
                    .setTitle(R.string.notice)
                    .setMessage("")
                    .setPositiveButton(R.string.yes) { dialog, which ->
                        dialog.dismiss()

                        UtilToken.getInstance()?.run {
                            // return@setPositiveButton leaves only this lambda, so a failed login
                            // check skips the request.
                            if (!this.ensureLoggedIn(this@ActivityFeedback, {})) return@setPositiveButton
                        }
                        val token = UtilToken.getInstance()?.authorization(this@ActivityFeedback)
                        // A null suggestionId or content is sent as an empty string, while contact
                        // is passed as is and may be null. A successful response shows a toast
                        // whose callback finishes the activity.
                        viewModel?.submitFeedback(token, suggestionId ?: "", content ?: "", contact)
                                ?.subscribeOn(Schedulers.io())
                                ?.observeOn(AndroidSchedulers.mainThread())?.subscribe(SubscriberWrapper(this@ActivityFeedback, object : DefaultResultCallback<Response<CommonRes>>() {
                                    override fun onSuccess(response: Response<CommonRes>) {
                                        showToast("") { finish() }
                                    }
                                }))


                    }
                    .setNegativeButton(R.string.no, DismissListener)
                    .show()
        }
    }
}
