/*
 * Scans a barcode or QR code either live through a camera fragment or from an image the user
 * picks, then hands the outcome back to the caller and finishes. initView sets up the scanner at
 * once when the camera permission is already granted or the API level is 22 or lower; otherwise
 * setup waits for onRequestPermissionsResult. Tapping the layout opens an image picker, whose
 * reply arrives in onActivityResult, where decodeBitmap runs ZXing over the bitmap. Every outcome
 * is a bundle with result_type 1 and the decoded text for success, or result_type 2 for failure.
 */
package com.evvitia.iousave.www.activity

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.os.Build
import android.os.Bundle
import android.provider.MediaStore
import android.support.v4.app.ActivityCompat
import android.support.v4.content.ContextCompat
import android.support.v7.app.AlertDialog
import com.evvitia.iousave.www.R
import com.evvitia.iousave.www.binding.StatusBarBinding
import com.evvitia.iousave.www.util.StatusBarUtils
import com.evvitia.iousave.www.util.UriToPathUtil
import com.google.zxing.BinaryBitmap
import com.google.zxing.DecodeHintType
import com.google.zxing.MultiFormatReader
import com.google.zxing.Result
import com.google.zxing.common.HybridBinarizer
import com.uuzuche.lib_zxing.activity.CaptureFragment
import com.uuzuche.lib_zxing.activity.CodeUtils
import java.util.Hashtable
import java.util.Vector

class ActivityScan : BaseActivity<StatusBarBinding>() {

    /**
     * Used both to start the image picker and to recognise its reply; nothing in this class
     * assigns it, so it keeps its initial 0.
     */
    private var requestCode: Int = 0

    /**
     * The dialog cannot be cancelled, so its only button, which finishes the activity, is the way
     * out.
     */
    private fun showPermissionDeniedDialog() {
        AlertDialog.Builder(this)
            .setTitle(R.string.notice)
            .setMessage(R.string.permission_denied_write_external_storage)
            .setPositiveButton(R.string.yes) { dialog, _ ->
                dialog.dismiss()
                finish()
            }
            .setCancelable(false)
            .show()
    }

    /**
     * Returns true only when the permission is already held. Otherwise it fires an asynchronous
     * request and returns false, so the caller must not set up the scanner yet and instead waits
     * for onRequestPermissionsResult with the same requestCode.
     */
    private fun checkCameraPermission(requestCode: Int): Boolean {
        val hasCameraPermission = ContextCompat.checkSelfPermission(
            this,
            Manifest.permission.CAMERA
        )
        return if (hasCameraPermission == PackageManager.PERMISSION_GRANTED) {
            true
        } else {
            // Android reports true here after an earlier refusal without "don't ask again", so an
            // explanation dialog comes first and the request is made only when Yes is pressed.
            if (ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.CAMERA)) {
                AlertDialog.Builder(this).setTitle(R.string.notice)
                    .setMessage(R.string.permission_request_write_external_storage)
                    .setPositiveButton(R.string.yes) { dialog, _ ->
                        dialog.dismiss()
                        ActivityCompat.requestPermissions(
                            this,
                            arrayOf(Manifest.permission.CAMERA),
                            requestCode
                        )
                    }
                    .setCancelable(false)
                    .show()
            } else {
                ActivityCompat.requestPermissions(
                    this,
                    arrayOf(Manifest.permission.CAMERA),
                    requestCode
                )
            }
            false
        }
    }

    /**
     * Callback for the live camera fragment. Both outcomes use RESULT_OK, so the caller tells them
     * apart by result_type alone; failure sends an empty result_string.
     */
    private val scanCallback = object : CodeUtils.AnalyzeCallback {
        override fun onAnalyzeFailed() {
            val intent = Intent()
            val bundle = Bundle()
            bundle.putInt("result_type", 2)
            bundle.putString("result_string", "")
            intent.putExtras(bundle)
            setResult(Activity.RESULT_OK, intent)
            finish()
        }

        override fun onAnalyzeSuccess(bitmap: Bitmap?, result: String?) {
            val intent = Intent()
            val bundle = Bundle()
            bundle.putInt("result_type", 1)
            bundle.putString("result_string", result)
            intent.putExtras(bundle)
            setResult(Activity.RESULT_OK, intent)
            finish()
        }
    }

    /**
     * Setup must run only after permission is settled, because the fragment opens the camera. The
     * picker accepts any image MIME type, and its reply comes back to onActivityResult under the
     * requestCode field.
     */
    private fun setupScanner() {
        val captureFragment = CaptureFragment()
        CodeUtils.setFragmentArgs(captureFragment, R.layout.qr_scan)
        captureFragment.setAnalyzeCallback(scanCallback)
        supportFragmentManager.beginTransaction().replace(R.id.fl_my_container, captureFragment).commit()
        binding?.linearLayout?.setOnClickListener {
            val innerIntent = Intent(Intent.ACTION_GET_CONTENT)
            innerIntent.addCategory(Intent.CATEGORY_OPENABLE)
            innerIntent.type = "image/*"
            startActivityForResult(innerIntent, requestCode)
        }
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        // Request codes beyond the enum's range would overflow values(), so such results are
        // dropped before super is called.
        if (requestCode >= ActivityRequestCode.values().size) {
            return
        }
        // An empty grantResults, as after an interrupted request, counts as a denial and shows the
        // closing dialog.
        if (grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            // Only the LoginByMobile code starts the scanner; a grant under any other in-range
            // code does nothing.
            when (ActivityRequestCode.values()[requestCode]) {
                ActivityRequestCode.LoginByMobile -> setupScanner()
                else -> {}
            }
        } else {
            showPermissionDeniedDialog()
        }
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
    }

    fun decodeBitmapForScanner(scanner : CodeUtils, bitmap: Bitmap, analyzeCallback: CodeUtils.AnalyzeCallback) {
        decodeBitmap(bitmap, analyzeCallback)
    }

    // 解析图片中的二维码/条形码，并通过回调返回结果
    fun decodeBitmap(bitmap: Bitmap, analyzeCallback: CodeUtils.AnalyzeCallback) {
        val multiFormatReader = MultiFormatReader()
        var decodeResult: Result? = null
        var MULTI_HINTS: Hashtable<DecodeHintType, Any>? = null
        MULTI_HINTS = Hashtable<DecodeHintType, Any>(2)
        // 可以解析的编码类型
        var decodeFormats = Vector<Any>()
        // The vector was just created empty, so this branch always runs, and the hint lists the
        // one-dimensional, QR and Data Matrix formats together.
        if (decodeFormats == null || decodeFormats!!.isEmpty()) {
            decodeFormats = Vector<Any>()
            decodeFormats!!.addAll(com.uuzuche.lib_zxing.decoding.DecodeFormatManager.ONE_D_FORMATS)
            decodeFormats!!.addAll(com.uuzuche.lib_zxing.decoding.DecodeFormatManager.QR_CODE_FORMATS)
            decodeFormats!!.addAll(com.uuzuche.lib_zxing.decoding.DecodeFormatManager.DATA_MATRIX_FORMATS)
        }
        MULTI_HINTS!!.put(DecodeHintType.POSSIBLE_FORMATS, decodeFormats)
        // decodeWithState below reuses these hints instead of setting them again, so they must be
        // in place before decoding.
        multiFormatReader.setHints(MULTI_HINTS)

        try {
            val luminanceSource = com.uuzuche.lib_zxing.camera.BitmapLuminanceSource(bitmap)
            // The hybrid binarizer thresholds luminance per local block, which copes better with
            // uneven lighting in photos than a single global threshold.
            val source = HybridBinarizer(luminanceSource)
            val bitmap1 = BinaryBitmap(source)
            // Any exception here leaves decodeResult null, which is reported through the failure
            // callback onAnalyzeFailed().
            decodeResult = multiFormatReader.decodeWithState(bitmap1)
        } catch (e: Exception) {
            e.printStackTrace()
        }

        // Exactly one callback fires per call, and it fires synchronously before decodeBitmap
        // returns.
        if (decodeResult != null) {
            analyzeCallback.onAnalyzeSuccess(bitmap, decodeResult.text)
        } else {
            analyzeCallback.onAnalyzeFailed()
        }
    }


    /**
     * resultCode is not checked; any reply carrying data under the picker's request code is
     * decoded.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == this@ActivityScan.requestCode) {
            // 获取选中图片的路径
            if (data == null) {
                return
            }
            val uri = data.data
            val cr = contentResolver
            try {
                // Failure to read the URI throws, and the catch below then reports it through
                // scanCallback, giving result_type 2 with RESULT_OK.
                val bitmap = MediaStore.Images.Media.getBitmap(cr, uri)
                val photo_path = UriToPathUtil.getRealFilePath(this, uri)
                // 拿到图片进行解析
                decodeBitmapForScanner(CodeUtils(), bitmap, object : CodeUtils.AnalyzeCallback {
                    override fun onAnalyzeFailed() {
                        // 扫描失败
                        val resultBundle = Bundle()
                        resultBundle.putInt("result_type", 2)
                        val resultIntent = Intent()
                        resultIntent.putExtras(resultBundle)
                        // Unlike scanCallback, this failure bundle carries no result_string, and
                        // the result code is the ordinal of ActivityMain.Result.Ok rather than
                        // RESULT_OK.
                        setResult(ActivityMain.Result.Ok.ordinal, resultIntent)
                        finish()
                    }

                    override fun onAnalyzeSuccess(resultBitmap: Bitmap?, result: String?) {
                        val resultBundle = Bundle()
                        resultBundle.putInt("result_type", 1)
                        resultBundle.putString("result_string", result)
                        val resultIntent = Intent()
                        resultIntent.putExtras(resultBundle)
                        setResult(ActivityMain.Result.Ok.ordinal, resultIntent)
                        finish()
                    }
                }
                )
                // finish() does not stop this method, and decoding has already completed
                // synchronously, so the bitmap is no longer needed and is freed here.
                bitmap.recycle()
            } catch (e: Exception) {
                e.printStackTrace()
                scanCallback.onAnalyzeFailed()
            }

        }
    }

    override fun initView(savedInstanceState: Bundle?) {
        setContentLayout(R.layout.activity_qr_scan, "")
        // Sizes the placeholder view to the system status bar height so content starts below it.
        binding?.statusBarView?.layoutParams?.height = StatusBarUtils.getStatusBarHeight(this)

        // Runtime permission checks only exist above API 22, so older devices go straight to setup
        // and the check is never called there. After a restore, setup runs again and replaces the
        // restored scanner fragment.
        if ((Build.VERSION.SDK_INT <= Build.VERSION_CODES.LOLLIPOP_MR1 ||
                    checkCameraPermission(ActivityRequestCode.LoginByMobile.ordinal))) {
            setupScanner()
        }
    }



}
