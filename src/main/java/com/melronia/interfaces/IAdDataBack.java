/*
 * Receives the ad list that a getAdDataList call asks for.
 */
package com.melronia.interfaces;

import com.melronia.entity.AdData;

import java.util.List;

public interface IAdDataBack {

	void onDataBack(List<AdData> adDatas);
}
