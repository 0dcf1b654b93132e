/*
 * Lists friends through FriendRepository, passing the token and the optional key on unchanged, so
 * a null key reaches the repository as null; clear asks the repository to drop its cache.
 */
package com.evvitia.iousave.www.ViewModel

import android.arch.lifecycle.ViewModel
import com.evvitia.iousave.www.entity.ApiResponse2
import com.evvitia.iousave.www.entity.Friend
import com.evvitia.iousave.www.repository.FriendRepository
import io.reactivex.Flowable
import retrofit2.Response

class VMFriend(private val friendRepository: FriendRepository) : ViewModel() {

    fun getFriends(token: String, key: String?): Flowable<Response<ApiResponse2<List<Friend>>>> {
        return friendRepository.fetchFriends(token, key)
    }

    fun clear() {
        friendRepository.clearCache()
    }
}
