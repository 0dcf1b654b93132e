/*
 * Data-binding adapters for a circle image's border width, a loan's principal-plus-interest label,
 * and an image loaded by URL whose placeholder and error images are chosen from the Pic enum by
 * index.
 */
package com.evvitia.iousave.www.util

import android.databinding.BindingAdapter
import android.widget.ImageView
import android.widget.TextView
import com.evvitia.iousave.www.R
import com.evvitia.iousave.www.entity.IOU
import com.evvitia.iousave.www.widget.ImageViewCircle
import java.math.BigDecimal

class BindingAdapterOthers {
    companion object {
        @JvmStatic
        @BindingAdapter("borderWidth")
        fun setBorderWidth(view: ImageViewCircle, width: Int) {
            view.setBorderWidth(width)
        }

        @JvmStatic
        @BindingAdapter("principalAndInterest")
        fun principalAndInterest(view: TextView, iou: IOU?) {
            val begin = UtilDate.string2Date(iou?.beginDate, "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'")
            val end = UtilDate.string2Date(iou?.endDate, "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'")
            var interest: BigDecimal? = null
            // Interest is added only when both dates parse; otherwise the label shows the amount
            // alone. The rate is a percentage, so 5 becomes 0.05 before UtilMoney.interest.
            if (begin != null && end != null) {
                val amount: BigDecimal = iou?.amount ?: BigDecimal(0.0)
                val rate: BigDecimal = BigDecimal(iou?.interestRate?.toDouble() ?: 0.0)
                interest = UtilMoney.interest(amount, rate.divide(BigDecimal(100)), begin, end)
            }
            // If the IOU or its amount is null, keepNDecimalPlaces receives null instead of a sum.
            val total: String = "${UtilMoney.keepNDecimalPlaces(iou?.amount?.add(interest ?: BigDecimal.ZERO), 2, 1)}元"
            view.text = total
        }

        /**
         * 没有默认值，需要传参；值为Pic的数组下标
         */
        @JvmStatic
        @BindingAdapter("imgUrl", "imgPlaceholder", "imgErr")
        fun setMargin(view: ImageView, url: String?, placeholder: Int, err: Int) {
            // Pic has one constant, so 0 is the only index that does not throw.
            Img.setImg(view, url, Pic.values()[placeholder].pic, Pic.values()[err].pic, url)
        }

        enum class Pic constructor(val pic: Int) {
            _1(R.mipmap.default_avatar)
        }
    }
}
