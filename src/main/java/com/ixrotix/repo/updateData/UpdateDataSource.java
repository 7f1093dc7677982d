/*
 * Declares user update operations that report their result as a Single of Boolean: setting the
 * meal area ids and sending a UserUpdate.
 */
package com.ixrotix.repo.updateData;

import com.ixrotix.repo.updateData.model.UserUpdate;

import io.reactivex.Single;

public interface UpdateDataSource {

    Single<Boolean> updateUserArea(String lunchAreaId, String dinnerAreaId, String nightSnackAreaId);

    Single<Boolean> updateUserOpen(UserUpdate data);
}
