/*
 * Spinner adapter that labels each Suggestion by its type, converted to text by string
 * concatenation, so a null type shows as "null".
 */
package com.evvitia.iousave.www.adapter

import android.content.Context
import com.evvitia.iousave.www.entity.Suggestion

class SuggestionSpinnerAdapter(ctx: Context, resource: Int,
                               dataList: List<Suggestion>) : BaseSpinnerAdapter<Suggestion>(ctx, resource, dataList) {
    override fun getLabel(position: Int) = "" + getItem(position).type
}
