/*
 * Keeps the logged-in dealer as a lazily created, process-wide singleton backed by one disk cache
 * key. The first getInstance call loads the cached Dealer, and setDetail writes or removes that
 * entry, so the next start sees the same state. The logged flag is recomputed from the access
 * token on load and on each setDetail, but setLogged can override it until the next setDetail.
 */
package com.pelritra.dealer.bean;

import android.content.Context;

import com.echoleaf.frame.cache.DiskCacheIO;
import com.echoleaf.frame.utils.StringUtils;

public class UserSession
{
	private static UserSession instance;

	private static final String USER_DETAIL = "user_info";

	private Dealer detail;

	private boolean logged;



	private UserSession(Context context)
	{
		detail = (Dealer) DiskCacheIO.getCache(context, USER_DETAIL);
		// logged is derived from the stored detail, here and in setDetail.
		logged = detail != null && StringUtils.notEmpty(detail.getAccessToken());
	}

	/**
	 * Only the first call's Context is used to load the cache; later calls return the existing
	 * instance and ignore their argument.
	 */
	public static UserSession getInstance(Context context)
	{
		if (instance == null)
		{
			instance = new UserSession(context);
		}
		return instance;
	}

	public void setProvince(Context context, String province)
	{
	}

	public Dealer getDetail()
	{
		// Never returns null: when no dealer is held, it returns a new empty Dealer that is not
		// stored.
		return detail == null ? new Dealer() : detail;
	}

	public void setDetail(Context context, Dealer detail)
	{
		this.detail = detail;
		logged = detail != null && StringUtils.notEmpty(detail.getAccessToken());
		if (detail != null)
		{
			// A non-null detail is persisted so the in-memory state and the cache match; a null
			// detail removes the cache entry instead.
			DiskCacheIO.getInstence().put(context, USER_DETAIL, detail);
		}
		else
		{
			DiskCacheIO.getInstence().remove(context, USER_DETAIL);
		}
	}

	public String getPhoneNumber()
	{
		return getDetail() == null ? "" : getDetail().getPhoneNumber();
	}

	public boolean isLogged()
	{
		return logged;
	}

	public void setLogged(boolean logged)
	{
		this.logged = logged;
	}

	public String getAccessToken()
	{
		return detail == null ? "" : detail.getAccessToken();
	}

}
