/*
 * Callback that gets the order wrapper and whether the rebuilt combined list has any rows.
 */
package com.baidu.lbs.widget.list;

import com.baidu.lbs.manager.ManualConfirmManager.OrderInfoWrapper;

public interface ExtractResDataListener {

	void onExtractResData(OrderInfoWrapper wrapper, boolean hasData);
}
