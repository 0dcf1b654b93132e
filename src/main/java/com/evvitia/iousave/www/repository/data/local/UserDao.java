/*
 * Declares user storage operations: LiveData of the user, lookup by id, insert, update and
 * delete-all.
 */
package com.evvitia.iousave.www.repository.data.local;

import android.arch.lifecycle.LiveData;

import com.evvitia.iousave.www.entity.User;

public interface UserDao {

    LiveData<User> getUserLiveData();

    User findById(String id);

    void insert(User... user);

    void deleteAll();

    void update(User... user);
}
