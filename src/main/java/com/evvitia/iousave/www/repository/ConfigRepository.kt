/*
 * Keeps the app configuration: observeCfg reads it from the local database and fetchCfg asks the
 * server, but only saveCfg writes it, so a fetched value is stored only when the caller passes it
 * on.
 */
package com.evvitia.iousave.www.repository

import android.arch.lifecycle.LiveData
import com.evvitia.iousave.www.entity.ApiResponse2
import com.evvitia.iousave.www.entity.Cfg
import com.evvitia.iousave.www.repository.data.local.AppDatabase
import com.evvitia.iousave.www.repository.data.remote.IouApi
import io.reactivex.Flowable
import retrofit2.Response

class ConfigRepository(val db: AppDatabase,
                       private val appExecutors: AppExecutors,
                       private val webservice: IouApi) {

    fun observeCfg(): LiveData<Cfg?> {
        return db.cfgDao.cfg
    }

    /**
     * Returns before the insert, which runs in a transaction on the disk-IO executor.
     */
    fun saveCfg(cfg: Cfg) {
        appExecutors.diskIO().execute {
            db.runInTransaction {
                db.cfgDao.insert(cfg)
            }
        }
    }

    fun fetchCfg(): Flowable<Response<ApiResponse2<Cfg>>> {
        return webservice.fetchConfig()
    }

}
