package com.evvitia.iousave.www.ViewModel;

import android.arch.lifecycle.LiveData;
import android.arch.lifecycle.ViewModel;

import com.evvitia.iousave.www.entity.ApiResponse2;
import com.evvitia.iousave.www.entity.Cfg;
import com.evvitia.iousave.www.repository.ConfigRepository;

import io.reactivex.Flowable;
import retrofit2.Response;

/**
 * The server's app settings: fetched with fetchCfg, kept with setCfg and observed through getCfg
 * (read as the property cfg from Kotlin).
 */
public class VMCfg extends ViewModel {
    private final ConfigRepository cfgRepository;

    public VMCfg(ConfigRepository cfgRepository) {
        this.cfgRepository = cfgRepository;
    }

    public LiveData<Cfg> getCfg() {
        return cfgRepository.observeCfg();
    }

    public void setCfg(Cfg cfg) {
        cfgRepository.saveCfg(cfg);
    }

    public Flowable<Response<ApiResponse2<Cfg>>> fetchCfg() {
        return cfgRepository.fetchCfg();
    }
}
