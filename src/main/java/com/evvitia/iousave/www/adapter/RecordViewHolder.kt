/*
 * Renders a Record list row, or its header row, as five text cells, picking content by the type
 * and tab fixed at construction. Title rows get small grey styling and a fixed heading set for the
 * tab. Content rows get status colouring and five values formatted from the record. Both paths end
 * in bindTitles, which writes a five-element array into the cells in labelViews order. Then
 * refresh flushes pending bindings.
 */
package com.evvitia.iousave.www.adapter

import android.support.v4.content.ContextCompat
import android.util.TypedValue
import com.evvitia.iousave.www.R
import com.evvitia.iousave.www.binding.SummaryTextBinding
import com.evvitia.iousave.www.entity.Record
import com.evvitia.iousave.www.util.Screen
import com.evvitia.iousave.www.util.UtilDate
import com.evvitia.iousave.www.util.UtilMoney
import com.evvitia.iousave.www.widget.IOUStatus

class RecordViewHolder(binding : SummaryTextBinding, private val tab : AdapterRecord.Tab, private val type : AdapterRecord.Type) : BindingViewHolder<SummaryTextBinding, Record>(binding) {

    /**
     * Each heading array needs at least five entries, or bindTitles skips it. The Tab3 headings
     * differ only in the last heading, matching the overdueDays value that Content rows put in
     * cell 4.
     */
    private val tab1Titles = arrayOf("状态","金额","还款","借款","实际还款")
    private val tab2Titles = arrayOf("状态","金额","还款","借款","实际还款")
    private val tab3Titles = arrayOf("状态","金额","还款","借款","逾期天数")

    /**
     * Referenced by index in statusColorMap and applyStatusStyle, so reordering this array changes
     * which status gets which colour.
     */
    private val colorRes = arrayOf(R.color._FCAF38, R.color._A3CF4D, R.color._3CC6ED, R.color._F95335, R.color._674A40)

    /**
     * A status with no entry here keeps the default text colour set at the start of
     * applyStatusStyle.
     */
    private val statusColorMap = HashMap<IOUStatus, Int>()

    init {
        statusColorMap[IOUStatus.CREATED] = colorRes[0]
        statusColorMap[IOUStatus.CONFIRMED] = colorRes[2]
        statusColorMap[IOUStatus.REFUSED] = colorRes[0]
        statusColorMap[IOUStatus.LENDING] = colorRes[3]
        statusColorMap[IOUStatus.REPAID] = colorRes[4]
    }


    /**
     * Same order as bindTitles writes. Index 0 is the status-description cell, and index 4 is the
     * last column, which is recoloured for overdue records.
     */
    private val labelViews = arrayOf(binding.titleText, binding.amountText, binding.dateText, binding.statusText, binding.noteText)

    private fun bindTitles(ss : Array<String>) {
        // A shorter array leaves all five cells with the text of the previously bound record.
        if (ss.size < 5) return

        binding.titleText.text = ss[0]
        binding.amountText.text = ss[1]
        binding.dateText.text = ss[2]
        binding.statusText.text = ss[3]
        binding.noteText.text = ss[4]
    }

    private fun applyStatusStyle() {
        // Every cell is reset first because holders are recycled, and a colour left from an
        // earlier record would otherwise persist. Text size is 32px times Screen.widthRatio, for
        // example 48px at a ratio of 1.5, or 32px when the ratio is null.
        labelViews.forEach { tv ->
            tv.setTextColor(ContextCompat.getColor(binding.root.context, R.color._2F3840))
            tv.setTextSize(TypedValue.COMPLEX_UNIT_PX, 32 * (Screen.widthRatio ?: 1.toFloat()))
        }
        // Record.status is a string matched against enum names, so a status matching no name keeps
        // the default colour. An overdue LENDING record colours cell 0 and cell 4 with
        // colorRes[3]. A non-overdue one colours cell 0 with colorRes[1]. The continue skips the
        // map lookup for LENDING.
        for (status in IOUStatus.values()) {

            if (value?.status == status.name) {
                if (value?.status == IOUStatus.LENDING.name) {
                    if (value?.isOverdue == true) {
                        labelViews[0].setTextColor(ContextCompat.getColor(binding.root.context, colorRes[3]))
                        if (value?.isOverdue == true) {
                            labelViews[4]?.setTextColor(ContextCompat.getColor(binding.root.context, colorRes[3]))
                        }
                    }
                    else if (value?.isOverdue == false) {
                        labelViews[0].setTextColor(ContextCompat.getColor(binding.root.context, colorRes[1]))
                        if (value?.isOverdue == true) {
                            labelViews[4]?.setTextColor(ContextCompat.getColor(binding.root.context, colorRes[1]))
                        }
                    }
                    continue
                }
                // Other matched statuses colour cell 0 with their mapped colour, and also cell 4
                // when the record is overdue; for example, REPAID uses colorRes[4].
                statusColorMap[status]?.let {color ->
                    labelViews[0].setTextColor(ContextCompat.getColor(binding.root.context, color))
                    if (value?.isOverdue == true) {
                        labelViews[4]?.setTextColor(ContextCompat.getColor(binding.root.context, color))
                    }
                }
            }
        }
    }

    private fun applyTitleStyle() {
        labelViews.forEach { tv ->
            tv.setTextColor(ContextCompat.getColor(binding.root.context, R.color._909AA6))
            // Header text is drawn at 24px times the width ratio, smaller than the 32px base used
            // for content cells.
            tv.setTextSize(TypedValue.COMPLEX_UNIT_PX, 24 * (Screen.widthRatio ?: 1.toFloat()))
        }
    }

    override fun refresh() {

        when(type){
            AdapterRecord.Type.Title->{
                applyTitleStyle()
                when(tab){
                    AdapterRecord.Tab.Tab1->{
                        bindTitles(tab1Titles)
                    }
                    AdapterRecord.Tab.Tab2->{
                        bindTitles(tab2Titles)
                    }
                    AdapterRecord.Tab.Tab3->{
                        bindTitles(tab3Titles)
                    }
                    else->{
                        //不需要修饰
                    }
                }
            }
            AdapterRecord.Type.Content->{
                applyStatusStyle()
                // Each tab branch below fills all five slots before bindTitles writes them to the
                // cells.
                val contents = Array(5, {""})
                when(tab){
                    AdapterRecord.Tab.Tab1->{
                        // Due date: endDate is reparsed from the UTC ISO-8601 pattern into MM.dd,
                        // or an empty string when endDate is null.
                        val repay_time = if (value?.endDate != null) {
                            UtilDate.dateFormat(value!!.endDate!!, "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", "MM.dd")
                        } else ""

                        // A non-empty extendDate takes the place of the due date in cell 2;
                        // otherwise cell 2 shows repay_time, which may be empty.
                        val real_repay_time = if (!value?.extendDate.isNullOrEmpty() && value?.extendDate != null) {
                            UtilDate.dateFormat(value?.extendDate!!, "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", "MM.dd")
                        } else {
                            repay_time
                        }
                        contents[0] = value?.statusDesc ?: ""
                        contents[1] = UtilMoney.keepNDecimalPlaces(value?.amount, 0, 4)
                        contents[2] = real_repay_time
                        contents[3] = UtilDate.dateFormat(value?.beginDate, "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", "MM.dd")
                        contents[4] = UtilDate.dateFormat(value?.repayDate, "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", "MM.dd")
                    }
                    AdapterRecord.Tab.Tab2->{
                        val repay_time = if (value?.endDate != null) {
                            UtilDate.dateFormat(value!!.endDate!!, "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", "MM.dd")
                        } else ""

                        val real_repay_time = if (!value?.extendDate.isNullOrEmpty() && value?.extendDate != null) {
                            UtilDate.dateFormat(value?.extendDate!!, "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", "MM.dd")
                        } else {
                            repay_time
                        }
                        contents[0] = value?.statusDesc ?: ""
                        contents[1] = UtilMoney.keepNDecimalPlaces(value?.amount, 0, 4)
                        contents[2] = real_repay_time
                        contents[3] = UtilDate.dateFormat(value?.beginDate, "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", "MM.dd")
                        contents[4] = UtilDate.dateFormat(value?.repayDate, "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", "MM.dd")
                    }
                    AdapterRecord.Tab.Tab3->{
                        val repay_time = if (value?.endDate != null) {
                            UtilDate.dateFormat(value!!.endDate!!, "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", "MM.dd")
                        } else ""

                        val real_repay_time = if (!value?.extendDate.isNullOrEmpty() && value?.extendDate != null) {
                            UtilDate.dateFormat(value?.extendDate!!, "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", "MM.dd")
                        } else {
                            repay_time
                        }
                        contents[0] = value?.statusDesc ?: ""
                        contents[1] = UtilMoney.keepNDecimalPlaces(value?.amount, 0, 4)
                        contents[2] = real_repay_time
                        contents[3] = UtilDate.dateFormat(value?.beginDate, "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", "MM.dd")
                        // Tab3 shows overdueDays in the last column instead of the formatted
                        // repayDate, and an empty string when overdueDays is null.
                        contents[4] = value?.overdueDays ?: ""
                    }
                    else->{
                        //不需要
                        binding.executePendingBindings()
                        // Any other tab flushes bindings and returns with the cell text unchanged,
                        // even though status colours were already applied above.
                        return
                    }
                }
                bindTitles(contents)
            }
            else->{
            }
        }
        binding.executePendingBindings()
    }
}
