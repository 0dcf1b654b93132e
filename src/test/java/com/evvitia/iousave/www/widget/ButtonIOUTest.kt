package com.evvitia.iousave.www.widget

import android.support.v7.app.AppCompatActivity
import android.view.View
import com.evvitia.iousave.www.binding.ButtonPanelBinding
import com.evvitia.iousave.www.entity.IOU
import com.evvitia.iousave.www.entity.JueSe
import android.databinding.DataBindingUtil
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/** The details screen's button row: which buttons each status and role get, and what they do. */
@RunWith(RobolectricTestRunner::class)
class ButtonIOUTest {

    private val panel = ButtonIOU(Robolectric.buildActivity(AppCompatActivity::class.java).setup().get())
    private val tapped = ArrayList<String>()

    init {
        panel.delete = { tapped.add("delete") }
        panel.edit = { tapped.add("edit") }
        panel.pay = { tapped.add("pay") }
        panel.finishLend = { tapped.add("finishLend") }
    }

    private fun shown(): List<String> {
        val b = DataBindingUtil.getBinding<ButtonPanelBinding>(panel.getChildAt(0))!!
        return listOf(b.firstPanel to b.firstButton, b.secondPanel to b.secondButton, b.thirdPanel to b.thirdButton)
            .filter { it.first.visibility == View.VISIBLE }.map { it.second.text.toString() }
    }

    @Test
    fun creatorBorrowerOfUnpaidIouGetsDeleteEditAndPay() {
        panel.bind(IOU().apply { status = "CREATED"; havePaid = false }, true, JueSe.borrow, false, 5f)
        assertEquals(listOf("删除", "修改", "激活借条支付5元"), shown())
        DataBindingUtil.getBinding<ButtonPanelBinding>(panel.getChildAt(0))!!.thirdButton.performClick()
        assertEquals(listOf("pay"), tapped)
    }

    @Test
    fun lenderOfLendingIouGetsComplaintExtensionAndWriteOff() {
        panel.bind(IOU().apply { status = "LENDING" }, false, JueSe.lend, false, null)
        assertEquals(listOf("投诉", "展期", "销账"), shown())
        DataBindingUtil.getBinding<ButtonPanelBinding>(panel.getChildAt(0))!!.thirdButton.performClick()
        assertEquals(listOf("finishLend"), tapped)
    }
}
