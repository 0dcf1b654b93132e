package com.evvitia.iousave.www.activity

/**
 * Function object that clears the IOU ViewModel cache for the listener's activity. Does nothing
 * when no ViewModel is found.
 */
internal class ActivityInputTransactionPasswordViewModelCallback8(
    private val listener: PasswordInputListener
) : () -> Unit {
    override fun invoke() = invokeViewModel()

    //清除ViewModel缓存
    fun invokeViewModel() {
        val iouViewModel = ActivityInputTransactionPassword.getIouViewModel(listener.activity)
        if (iouViewModel != null) {
            iouViewModel.clearIOUCache()
        }
    }
}
