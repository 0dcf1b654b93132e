/*
 * Contract for writing Cfg rows and observing one Cfg as LiveData.
 */
package com.evvitia.iousave.www.repository.data.local;

import android.arch.lifecycle.LiveData;

import com.evvitia.iousave.www.entity.Cfg;

public interface CfgDao {
    void insert(Cfg... cfgs);

    LiveData<Cfg> getCfg();

}
