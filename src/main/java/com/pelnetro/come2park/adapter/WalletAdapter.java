/*
 * Binds wallet entries to rows that show a description, a time and an amount. items is public and
 * getCount reads it on every call, so a caller can replace or change the list and then notify the
 * adapter. Row views are cached in a WalletHolder in the row's tag.
 */
package com.pelnetro.come2park.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.pelnetro.come2park.R;
import com.pelnetro.come2park.entity.WalletDetailResult;

import java.util.List;

/**
 * 钱包明细列表适配器
 *
 */
public final class WalletAdapter extends BaseAdapter {
	/** 上下文 **/
	private Context context;
	/** 明细 **/
	public List<WalletDetailResult> items;

	public WalletAdapter(Context context, List<WalletDetailResult> items) {
		this.context = context;
		this.items = items;
	}

	@Override
	public int getCount() {
		return items.size();
	}

	@Override
	public Object getItem(int position) {
		return items.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		WalletHolder holder;
		// Only a new row is inflated. A recycled row brings back its holder through getTag.
		if (convertView == null) {
			holder = new WalletHolder();
			convertView = LayoutInflater.from(context).inflate(R.layout.item_wallet_detail, null);
			holder.content = (TextView) convertView.findViewById(R.id.tv_link_content);
			holder.time = (TextView) convertView.findViewById(R.id.tv_create_time);
			holder.amount = (TextView) convertView.findViewById(R.id.tv_amount_money);
			convertView.setTag(holder);
		} else {
			holder = (WalletHolder) convertView.getTag();
		}
		WalletDetailResult item = items.get(position);
		holder.content.setText(item.getLinkContent());
		holder.time.setText(item.getCreateTime());
		// String.valueOf turns the amount into text. An int passed straight to setText would be
		// taken as a string resource id.
		holder.amount.setText(String.valueOf(item.getAmountMoney()));
		return convertView;
	}
}
