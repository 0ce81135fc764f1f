/*
 * Pairs a DuUser with its DealerInfo: setDuUser also pulls the user's dealer info, so a later
 * setDealerinfo overrides it, and the phone and token getters need a user set.
 */
package com.pelritra.dealer.bean;

import java.io.Serializable;

public class Dealer implements Serializable{

	private DuUser duUser;
	
	private DealerInfo dealerinfo;

	public DuUser getDuUser() {
		return duUser;
	}

	public void setDuUser(DuUser duUser) {
		this.duUser = duUser;
		// A null user keeps the prior dealer info.
		if(duUser!=null){
			this.dealerinfo = duUser.getFuCarDealerVo();
		}
		
	}

	public DealerInfo getDealerinfo() {
		return dealerinfo;
	}

	public void setDealerinfo(DealerInfo dealerinfo) {
		this.dealerinfo = dealerinfo;
	}
	
	public String getPhoneNumber() {
		return duUser.getPhoneNumber();
	}

	public String getAccessToken() {
		return duUser.getAccessToken();
	}
}
