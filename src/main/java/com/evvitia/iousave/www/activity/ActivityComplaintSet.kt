/*
 * Writes a complaint or a reply and sends it with the urls of its pictures. initView reads the
 * extras and picks the title; for a new complaint it then loads the user, to learn which side of
 * the IOU they are on, and after that the complaint settings, whose list for that side fills one
 * checkable row per type. Each picture slot opens the camera-or-gallery dialog, and its result is
 * uploaded at once, the returned url kept in imgs under the slot remembered in slot. submit checks
 * the choice and the text, then posts the kept urls with the text and sets a result code.
 */
package com.evvitia.iousave.www.activity

import android.app.Activity
import android.arch.lifecycle.ViewModelProvider
import android.arch.lifecycle.ViewModelProviders
import android.content.Intent
import android.databinding.DataBindingUtil
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.os.Bundle
import android.provider.MediaStore
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import com.evvitia.iousave.www.R
import com.evvitia.iousave.www.ViewModel.VMNetwork
import com.evvitia.iousave.www.binding.ImageCardBinding
import com.evvitia.iousave.www.binding.SuggestionItemBinding
import com.evvitia.iousave.www.entity.ApiResponse2
import com.evvitia.iousave.www.entity.CommonRes
import com.evvitia.iousave.www.entity.Complaint
import com.evvitia.iousave.www.entity.ComplaintCfg
import com.evvitia.iousave.www.entity.IOU
import com.evvitia.iousave.www.entity.ReqNetwork
import com.evvitia.iousave.www.entity.Suggestion
import com.evvitia.iousave.www.entity.User
import com.evvitia.iousave.www.repository.data.remote.DefaultResultCallback
import com.evvitia.iousave.www.repository.data.remote.SubscriberWrapper
import com.evvitia.iousave.www.util.UtilToken
import com.evvitia.iousave.www.widget.DialogUploadImg
import dagger.android.AndroidInjection
import io.reactivex.Flowable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import okhttp3.MediaType
import okhttp3.RequestBody
import retrofit2.Response
import java.io.ByteArrayOutputStream
import javax.inject.Inject

/**
 * A new complaint about the IOU (KEY_BUNDLE_IOU), or a reply to its complaint
 * (KEY_BUNDLE_COMPLAINT_ID): a text and up to three pictures, each uploaded as soon as it is
 * taken or picked.
 */
class ActivityComplaintSet : BaseActivity<ImageCardBinding>() {
    @Inject
    lateinit var factory: ViewModelProvider.Factory
    private var network: VMNetwork? = null

    /**
     * Read from KEY_BUNDLE_COMPLAINT_TYPE; it sets the title, whether types are loaded and which
     * request submit sends.
     */
    enum class Type {
        Create, Reply
    }

    /**
     * Result codes. CreateYes is 0, which the IOU details screen answers with a reload; ReplyYes
     * makes the complaint details reload.
     */
    enum class Res {
        CreateYes, ReplyYes
    }

    private var type = Type.Create
    private var iou: IOU? = null
    private var complaintId: String? = null
    /**
     * The id of the tapped complaint type; null until a row is tapped, and submit refuses a new
     * complaint while it is null.
     */
    private var typeId: String? = null
    /**
     * One binding per shown type row, so a tap can clear the other rows' check boxes.
     */
    private val typeBindings = ArrayList<SuggestionItemBinding>()
    // The uploaded pictures' urls, one per slot, and the slot a picture is being taken for.
    private val imgs = arrayOfNulls<String>(3)
    /**
     * Set by choosePicture before the picker starts, because onActivityResult gets no slot index
     * back and uploads into this one.
     */
    private var slot = 0

    /**
     * The views of one picture slot: the tappable frame, the picture, the hint shown while empty
     * and the delete button.
     */
    private class Slot(val container: RelativeLayout, val image: ImageView, val hint: TextView, val delete: ImageView)

    /**
     * lazy keeps its first value, so the list must first be read once binding exists, as initView
     * does after setContentLayout; indexes 0 to 2 line up with imgs.
     */
    private val slots by lazy {
        binding?.let {
            listOf(Slot(it.relativeLayoutFirst, it.imageViewFourth, it.textViewFirst, it.imageViewFirst),
                    Slot(it.relativeLayoutSecond, it.imageViewFifth, it.textViewSecond, it.imageViewSecond),
                    Slot(it.relativeLayoutThird, it.imageViewSixth, it.textViewThird, it.imageViewThird))
        } ?: emptyList()
    }

    override fun initView(savedInstanceState: Bundle?) {
        AndroidInjection.inject(this)
        // Missing extras leave type at Create and iou and complaintId null.
        intent?.extras?.let {
            (it["KEY_BUNDLE_COMPLAINT_TYPE"] as? Type)?.let { type = it }
            iou = it["KEY_BUNDLE_IOU"] as? IOU
            complaintId = it["KEY_BUNDLE_COMPLAINT_ID"] as? String
        }
        setContentLayout(R.layout.activity_complaint_set, when (type) {
            Type.Create -> "投诉"
            Type.Reply -> "回复投诉"
        })
        network = ViewModelProviders.of(this, factory).get(VMNetwork::class.java)

        // A frame tap picks a picture for that slot; the delete button empties it by showing null.
        slots.forEachIndexed { index, s ->
            s.container.setOnClickListener { choosePicture(index) }
            s.delete.setOnClickListener { showPicture(index, null, null) }
        }
        binding?.actionButton?.setOnClickListener { submit() }

        when (type) {
            Type.Create -> loadTypes()
            // A reply has no type.
            Type.Reply -> binding?.linearLayoutFirst?.visibility = View.GONE
        }
    }

    /**
     * The complaint types for the user's side of the IOU, one row each; a tap picks that one.
     */
    private fun loadTypes() {
        // Stops unless ensureLoggedIn returns true; a missing UtilToken instance counts as not
        // logged in.
        if (UtilToken.getInstance()?.ensureLoggedIn(this, {}) != true) return
        val token = UtilToken.getInstance()?.authorization(this) ?: ""
        // The settings are fetched only after the user arrives, since the user's id decides which
        // list of types to show.
        network?.getUser(token)?.subscribeOn(Schedulers.io())?.observeOn(AndroidSchedulers.mainThread())
                ?.subscribe(SubscriberWrapper(this, object : DefaultResultCallback<Response<ApiResponse2<User>>>() {
                    override fun onSuccess(t: Response<ApiResponse2<User>>) {
                        // True only when the user id is present and equals the IOU's lenderId,
                        // e.g. userId 7 with lenderId 7; a missing user id gives false, so the
                        // borrower's types show.
                        val isLender = t.body()?.payload?.userId?.let { it == iou?.lenderId } ?: false
                        network?.getComplaintCfg(token)?.subscribeOn(Schedulers.io())?.observeOn(AndroidSchedulers.mainThread())
                                ?.subscribe(SubscriberWrapper(this@ActivityComplaintSet, object : DefaultResultCallback<Response<ApiResponse2<ComplaintCfg>>>() {
                                    override fun onSuccess(t: Response<ApiResponse2<ComplaintCfg>>) {
                                        val types = t.body()?.payload?.types
                                        // A missing settings payload or type list shows no rows.
                                        showTypes((if (isLender) types?.asLender else types?.asBorrower) ?: ArrayList())
                                    }
                                }))
                    }
                }))
    }

    private fun showTypes(types: List<Suggestion>) {
        // Clears earlier rows and bindings so a second call does not duplicate them.
        binding?.linearLayoutFirst?.removeAllViews()
        typeBindings.clear()
        types.forEach { suggestion ->
            val item = DataBindingUtil.inflate<SuggestionItemBinding>(LayoutInflater.from(this), R.layout.item_complaint_reason, binding?.linearLayoutFirst, false)
            binding?.linearLayoutFirst?.addView(item.root)
            item.setSuggestion(suggestion)
            item.executePendingBindings()
            // The box only mirrors the row; taps go to the row's listener.
            item.checkBox.isClickable = false
            item.root.setOnClickListener {
                typeId = suggestion.id
                // Checks the tapped row and unchecks every other one, so at most one type is
                // marked.
                typeBindings.forEach { it.checkBox.isChecked = it === item }
            }
            typeBindings.add(item)
        }
    }

    private fun choosePicture(index: Int) {
        slot = index
        val dialog = DialogUploadImg()
        dialog.onConfirm = {
            dialog.dismiss()
            startActivityForResult(Intent(MediaStore.ACTION_IMAGE_CAPTURE), ActivityRequestCode.Camera.ordinal)
        }
        dialog.onCancel = {
            dialog.dismiss()
            startActivityForResult(Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI), ActivityRequestCode.Gallery.ordinal)
        }
        dialog.show(supportFragmentManager, "DialogUploadImg")
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // A cancelled camera or picker uploads nothing and leaves the slot as it was.
        if (resultCode != Activity.RESULT_OK) return
        // Any request code other than the two pickers, or a result with no bitmap or uri, yields
        // null and ends here.
        val bytes = when (requestCode) {
            // The camera hands back a small bitmap, sent as JPEG.
            ActivityRequestCode.Camera.ordinal -> (data?.extras?.get("data") as? Bitmap)?.let {
                // compress writes the bitmap into the stream at quality 90 out of 100, and
                // toByteArray takes the result.
                ByteArrayOutputStream().apply { it.compress(Bitmap.CompressFormat.JPEG, 90, this) }.toByteArray()
            }
            // The picked file's bytes are read whole and sent unchanged.
            ActivityRequestCode.Gallery.ordinal -> data?.data?.let { uri ->
                contentResolver.openInputStream(uri)?.use { it.readBytes() }
            }
            else -> null
        } ?: return
        upload(slot, bytes)
    }

    private fun upload(index: Int, bytes: ByteArray) {
        if (UtilToken.getInstance()?.ensureLoggedIn(this, {}) != true) return
        // Without a token helper or view model the upload is not started and the button stays as
        // it was.
        val call = network?.uploadFile(UtilToken.getInstance()?.authorization(this), RequestBody.create(MediaType.parse("image/jpeg"), bytes)) ?: return
        // Sending waits for the upload.
        binding?.actionButton?.isEnabled = false
        // execute blocks, so it runs inside fromCallable on the io scheduler and the result comes
        // back on the main thread.
        Flowable.fromCallable { call.execute() }
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(SubscriberWrapper(this, object : DefaultResultCallback<Response<ApiResponse2<CommonRes>>>() {
                    override fun onSuccess(t: Response<ApiResponse2<CommonRes>>) {
                        val url = t.body()?.payload?.url
                        if (url.isNullOrEmpty()) {
                            showToast("图片上传失败")
                        } else {
                            // The thumbnail is decoded from the local bytes, not fetched from the
                            // returned url.
                            showPicture(index, url, BitmapFactory.decodeByteArray(bytes, 0, bytes.size))
                        }
                    }

                    override fun onError(e: Throwable) {
                        binding?.actionButton?.isEnabled = true
                        showToast("图片上传失败")
                    }

                    override fun onResult(res: SubscriberWrapper.Res) {
                        binding?.actionButton?.isEnabled = true
                    }
                }))
    }

    /**
     * Fills a slot with an uploaded picture, or empties it when url is null.
     */
    private fun showPicture(index: Int, url: String?, bitmap: Bitmap?) {
        // A null url frees the slot, so submit leaves it out.
        imgs[index] = url
        val s = slots[index]
        s.image.setImageBitmap(bitmap)
        s.hint.visibility = if (url == null) View.VISIBLE else View.GONE
        s.delete.visibility = if (url == null) View.GONE else View.VISIBLE
    }

    override fun setupStatusBarView(statusBarView: View?, relativeLayout: RelativeLayout?) {
        super.setupStatusBarView(statusBarView, relativeLayout)
        relativeLayout?.visibility = View.VISIBLE
    }

    /**
     * Checks run in order: a chosen type (new complaints only), non-blank text after trimming,
     * then login.
     */
    private fun submit() {
        val content = binding?.editTextSecond?.text?.toString()?.trim() ?: ""
        if (type == Type.Create && typeId == null) {
            showToast("请选择投诉类型")
            return
        }
        if (content.isEmpty()) {
            showToast("请填写内容")
            return
        }
        if (UtilToken.getInstance()?.ensureLoggedIn(this, {}) != true) return
        val token = UtilToken.getInstance()?.authorization(this)
        // Empty slots drop out and the rest keep slot order, e.g. [a, null, c] sends [a, c].
        val urls = ArrayList(imgs.filterNotNull())
        // Off while the request runs; onError and onResult turn it back on.
        binding?.actionButton?.isEnabled = false
        // Only a new complaint sends the type; a missing IOU or complaint id goes out as an empty
        // string.
        val request = when (type) {
            Type.Create -> network?.submitComplaint(token, iou?.id ?: "", ReqNetwork(typeId = typeId, content = content, imgs = urls))
            Type.Reply -> network?.updateComplaint(token, iou?.id ?: "", complaintId ?: "", ReqNetwork(content = content, imgs = urls))
        }
        request?.subscribeOn(Schedulers.io())?.observeOn(AndroidSchedulers.mainThread())
                ?.subscribe(SubscriberWrapper(this, object : DefaultResultCallback<Response<ApiResponse2<Complaint>>>() {
                    override fun onSuccess(t: Response<ApiResponse2<Complaint>>) {
                        // Create answers with 0 and Reply with 1, the ordinals of Res.
                        setResult(when (type) {
                            Type.Create -> Res.CreateYes.ordinal
                            Type.Reply -> Res.ReplyYes.ordinal
                        })
                        showToast("提交成功") { finish() }
                    }

                    override fun onError(e: Throwable) {
                        binding?.actionButton?.isEnabled = true
                    }

                    override fun onResult(res: SubscriberWrapper.Res) {
                        binding?.actionButton?.isEnabled = true
                    }
                }))
    }
}
