/*
 * Spinner adapter that labels each UsageTypes entry by its usageType, both in the closed spinner
 * and in the drop-down list.
 */
package com.evvitia.iousave.www.adapter

import android.content.Context
import com.evvitia.iousave.www.entity.UsageTypes

class UsageTypeSpinnerAdapter(ctx: Context, resource: Int,
                              dataList: List<UsageTypes>) : BaseSpinnerAdapter<UsageTypes>(ctx, resource, dataList) {
    override fun getLabel(position: Int) = getItem(position).usageType
}
