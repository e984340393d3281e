// Stand-in for the MobileCore ad SDK's callback, which no build here can have.
package com.ironsource.mobilcore;

public interface CallbackResponse {

	enum TYPE {
		CONFIRMED
	}

	void onConfirmation(TYPE type);
}
