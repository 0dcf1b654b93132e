/*
 * Keeps the current user in memory next to the copy saved through UserRepository2. It exposes the
 * stored user from UserDao and the remote user and bank card fetches.
 */
package com.evvitia.iousave.www.ViewModel

import android.arch.lifecycle.ViewModel
import com.evvitia.iousave.www.entity.ApiResponse2
import com.evvitia.iousave.www.entity.Bankcard
import com.evvitia.iousave.www.entity.User
import com.evvitia.iousave.www.repository.UserRepository2
import com.evvitia.iousave.www.repository.data.local.UserDao
import io.reactivex.Flowable

class VMUser(private val userRepository: UserRepository2, private val userDao: UserDao) : ViewModel() {

    private var user: User? = null

    fun observeUser() = userDao.getUserLiveData()

    fun fetchUserInfo(token: String): Flowable<retrofit2.Response<ApiResponse2<User>>> {
        return userRepository.fetchUser(token);
    }

    /**
     * Updates the in-memory field before saving. getUser reads only that field, so it stays null
     * until setUser runs on this instance.
     */
    fun setUser(user: User) {
        this.user = user;
        userRepository.saveUser(user);
    }

    fun getUser(): User? {
        return user
    }

    fun getBankcard(token: String?): Flowable<retrofit2.Response<ApiResponse2<Bankcard>>>? {
        // A null token becomes an empty string, and the returned stream is nullable.
        return userRepository.fetchBankcard(token ?: "");
    }

    fun clearUser() {
        userRepository.deleteUser();
    }
}
