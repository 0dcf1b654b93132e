/*
 * Fetches the current user and bank card from the web service, sending a null token as "", and
 * stores or clears the user locally. Both local writes are queued on the disk I/O executor inside
 * a transaction and are not awaited, so callers cannot rely on the table having changed when the
 * method returns.
 */
package com.evvitia.iousave.www.repository

import com.evvitia.iousave.www.entity.ApiResponse2
import com.evvitia.iousave.www.entity.Bankcard
import com.evvitia.iousave.www.entity.User
import com.evvitia.iousave.www.repository.data.local.AppDatabase
import com.evvitia.iousave.www.repository.data.remote.IouApi
import io.reactivex.Flowable
import retrofit2.Response

/**
 * Repository for the user and the bank card, backed by the local database and the web service.
 */
class UserRepository2(val database: AppDatabase,
                      private val appExecutors: AppExecutors,
                      private val webservice: IouApi) {

    fun fetchUser(token: String?): Flowable<Response<ApiResponse2<User>>> {
        return webservice.fetchCurrentUser(token ?:"")
    }

    fun deleteUser(){
        // Every row goes in one transaction, so a failure leaves the table as it was.
        appExecutors.diskIO().execute {
            database.runInTransaction {
                database.userDao.deleteAll()
            }
        }
    }

    fun saveUser(user: User){
        // The insert is wrapped in a transaction like the delete, and it runs only after earlier
        // queued work has been picked up by the executor.
        appExecutors.diskIO().execute{
            database.runInTransaction {
                database.userDao.insert(user)
            }
        }
    }

    fun fetchBankcard(token: String?): Flowable<Response<ApiResponse2<Bankcard>>> {
        return webservice.fetchBankcard(token ?:"")
    }

}
