/*
 * Spinner adapter for integer percentages; for example, item 15 is labelled "15%".
 */
package com.evvitia.iousave.www.adapter

import android.content.Context

class PercentSpinnerAdapter(ctx: Context, resource: Int,
                            dataList: List<Int>) : BaseSpinnerAdapter<Int>(ctx, resource, dataList) {
    override fun getLabel(position: Int) = "${getItem(position)}%"
}
