/*
 * Stand-in for the HeyTap push SDK's data-message callback (no registry serves it).
 */
package com.heytap.msp.push.callback;

import android.content.Context;

import com.heytap.msp.push.mode.DataMessage;

public interface IDataMessageCallBackService {

    void processMessage(Context context, DataMessage message);
}
