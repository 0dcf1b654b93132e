package com.evvitia.iousave.www.fragment;

// 标记接口
public interface Marker {
}
