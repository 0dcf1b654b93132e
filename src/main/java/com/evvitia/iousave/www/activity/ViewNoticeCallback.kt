/*
 * Callback for the VIEW notice request, adding nothing to DefaultResultCallback for a CommonRes
 * response.
 */
package com.evvitia.iousave.www.activity

import com.evvitia.iousave.www.entity.ApiResponse2
import com.evvitia.iousave.www.entity.CommonRes
import com.evvitia.iousave.www.repository.data.remote.DefaultResultCallback
import retrofit2.Response

internal class ViewNoticeCallback : DefaultResultCallback<Response<ApiResponse2<CommonRes>>>()
