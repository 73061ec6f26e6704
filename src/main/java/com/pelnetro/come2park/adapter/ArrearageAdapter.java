/*
 * Shows arrears as an expandable list: each PlateGroup is a group row showing its plate number,
 * and each ArrearageDetail under it is a child row with park name, address, amount and a check
 * box. Selection state lives in the ArrearageDetail objects, not in the views. A tap on the check
 * box (through ArrearageCheckListener) and a child-row click (onChildClick) both go through
 * toggleChild. That method flips the item and calls notifyDataSetChanged, so every visible row is
 * rebound from the data. Group and child rows reuse recycled views through holders stored in the
 * view tag.
 */
package com.pelnetro.come2park.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.CheckBox;
import android.widget.ExpandableListView;
import android.widget.TextView;

import com.pelnetro.come2park.R;
import com.pelnetro.come2park.entity.ArrearageDetail;
import com.pelnetro.come2park.entity.PlateGroup;

import java.util.List;

public final class ArrearageAdapter extends BaseExpandableListAdapter 
			implements ExpandableListView.OnChildClickListener{
	/** 上下文 **/
	private Context context;
	/** 声明欠费分组 **/
	private List<PlateGroup> groups;
	
	/**
	 * The group list is stored by reference, not copied, so changes the caller makes to it show up
	 * on the next notifyDataSetChanged.
	 */
	public ArrearageAdapter(Context context,
			List<PlateGroup> arrearageGroups){
		this.context = context;
		this.groups = arrearageGroups;
	}
	
	/**
	 * Note the argument order: child position first, then group; swapping them picks the wrong
	 * item or throws IndexOutOfBoundsException. The refresh is what redraws the check box, since
	 * getChildView sets it from isChecked().
	 */
	public void toggleChild(int childPosition, int groupPosition) {
		groups.get(groupPosition).
		getChildItem(childPosition).toggle();
		// 刷新变化
		this.notifyDataSetChanged();
	}

	@Override
	public Object getChild(int groupPosition, int childPosition) {
		return groups.get(groupPosition).getChildItem(childPosition);
	}

	@Override
	public long getChildId(int groupPosition, int childPosition) {
		// Ids are the child's position inside its group, so child 0 of every group has id 0.
		return childPosition;
	}

	@Override
	public View getChildView(int groupPosition, int childPosition,
			boolean isLastChild, View convertView, ViewGroup parent) {
		// 获取该子项，ArrearageDetail实体类
		ArrearageDetail arrearageDetail = 
				groups.get(groupPosition).getChildItem(childPosition);
		// 子项的控件持有者
		ArrearageChildHolder holder;
		// A null convertView means no recycled row is available, so the layout is inflated and its
		// views looked up once; a reused row gets them back from its tag.
		if(convertView == null){
			holder = new ArrearageChildHolder(this);
			LayoutInflater inflater = (LayoutInflater)context.getSystemService
					(Context.LAYOUT_INFLATER_SERVICE);
			convertView = inflater.inflate(R.layout.item_my_arrearagenew, null);
			holder.parkName =  (TextView)convertView.findViewById(R.id.tv_park_name);
			holder.address = (TextView)convertView.findViewById(R.id.tv_address);
			holder.money = (TextView)convertView.findViewById(R.id.tv_money);
			holder.checkBox = (CheckBox)convertView.findViewById(R.id.cb_get_all);
			// 记录到convertView的Holder
			convertView.setTag(holder);
		}else{
			// convertView不为空，直接复用
			holder = (ArrearageChildHolder)convertView.getTag();
		}
		// 设置停车场名称
		holder.parkName.setText(arrearageDetail.getParkName());
		holder.address.setText(arrearageDetail.getParkAddress());
		// 设置欠费金额
		holder.money.setText("欠费￥"+arrearageDetail.getArrearageMoney());
		// 设置选中状态
		holder.checkBox.setChecked(arrearageDetail.isChecked());
		// 点击选中
		holder.checkBox.setOnClickListener(
				new ArrearageCheckListener(this,groupPosition, childPosition));
		return convertView;
	}

	/**
	 * 获得某个父项的子项个数
	 */
	@Override
	public int getChildrenCount(int groupPosition) {
		return groups.get(groupPosition).getChildrenCount();
	}

	/**
	 * 获得指定组位置的组元素
	 */
	@Override
	public Object getGroup(int groupPosition) {
		return groups.get(groupPosition);
	}

	/**
	 * 获得组数量
	 */
	@Override
	public int getGroupCount() {
		return groups.size();
	}

	/**
	 * 获得指定组位置的ID
	 */
	@Override
	public long getGroupId(int groupPosition) {
		return groupPosition;
	}

	@Override
	public View getGroupView(int groupPosition, boolean isExpanded,
			View convertView, ViewGroup parent) {
		// 获取该分组，对应的PlateGroup对象
		PlateGroup group = groups.get(groupPosition);
		// 父项的控件持有者
		ArrearageGroupHolder holder;
		// Same reuse scheme as the child rows: inflate and cache the plate view on first use,
		// otherwise read the holder from the tag.
		if(convertView == null){
			holder = new ArrearageGroupHolder(this);
			LayoutInflater inflater = (LayoutInflater)context.getSystemService
					(Context.LAYOUT_INFLATER_SERVICE); 
			convertView = inflater.inflate(R.layout.item_my_arrearagenewgroup, null);
			holder.plate = (TextView) convertView.findViewById(R.id.tv_plate_num);
			convertView.setTag(holder);
		}else{
			holder = (ArrearageGroupHolder) convertView.getTag();
		}

		// 获取组显示的车牌号
		holder.plate.setText(group.getPlateNum());
		return convertView;
	}

	/**
	 * 指定分组Id、childPosition子项ID是否稳定，即改变底层数据后，它的Id是否会改变
	 */
	@Override
	public boolean hasStableIds() {
		return true;
	}

	/**
	 * 子项是否可选中
	 */
	@Override
	public boolean isChildSelectable(int groupPosition, int childPosition) {
		return true;
	}
	
	/**
	 * 子列表点击事件
	 */
	@Override
	public boolean onChildClick(ExpandableListView parent, View v,
			int groupPosition, int childPosition, long id) {
		// 切换选中状态
		toggleChild(childPosition, groupPosition);
		// Returning true marks the click as handled after the item is toggled.
		return true;
	}
	
}
