/*
 * Contract for writing IOU rows, observing one IOU by id, and deleting every IOU.
 */
package com.evvitia.iousave.www.repository.data.local;

import android.arch.lifecycle.LiveData;

import com.evvitia.iousave.www.entity.IOU;

public interface IouDao {
    void insert(IOU... ious);
    LiveData<IOU> getIou(String id);
    void deleteAll();
}
