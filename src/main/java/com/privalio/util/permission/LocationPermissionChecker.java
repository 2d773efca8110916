package com.privalio.util.permission;

import android.content.Context;

import g.a.m_2;

import kotlin.y.c.l_2;

public final class LocationPermissionChecker {
	public static final LocationPermissionChecker INSTANCE = new LocationPermissionChecker();

	private LocationPermissionChecker() {
	}

	public final m_2<Boolean> hasLocationPermission(Context context) {
		l_2.e(context, "context");
		// Either fine or coarse location is enough, because a value of 0 means the permission is
		// granted.
		if (d.i.e.a.a(context, "android.permission.ACCESS_FINE_LOCATION") != 0 && d.i.e.a.a(context, "android.permission.ACCESS_COARSE_LOCATION") != 0) {
			m_2<Boolean> just = m_2.just(false);
			l_2.d(just, "Observable.just(false)");
			return just;
		}
		m_2<Boolean> just2 = m_2.just(true);
		l_2.d(just2, "Observable.just(true)");
		return just2;
	}
}
