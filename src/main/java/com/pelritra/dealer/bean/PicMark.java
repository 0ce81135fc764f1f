/*
 * Holds one mark's position, name and align text as read from JSON, and converts marks into Mark
 * objects whose gravity is chosen from that align text.
 */
package com.pelritra.dealer.bean;

import com.echoleaf.frame.utils.StringUtils;
import com.pelritra.dealer.bean.enums.MarkGravity;
import com.pelritra.dealer.bean.obj.Mark;

import java.util.ArrayList;
import java.util.List;

public class PicMark{
	private double x;
	private double y;
	private String name;
	private String align;

	/**
	 * Matching is exact and case-sensitive: "left" gives RIGHT and "right" gives LEFT. Any other
	 * text, such as "Left" or "center", or an empty align, gives ADAPTIVE. The x, y and name
	 * values are passed through unchanged.
	 */
	static public Mark createMark(PicMark from){
		String stralign = from.align;
		MarkGravity align;
		if(StringUtils.isEmpty(stralign)){
			align=MarkGravity.ADAPTIVE;
		}else{
			// the gravity is the side opposite to the given align
			switch(stralign){
			case "left":
				align = MarkGravity.RIGHT;
				break;
			case "right":
				align=MarkGravity.LEFT;
				break;
			default:
				align=MarkGravity.ADAPTIVE;
			}
		}
		return new Mark(from.x, from.y, from.name, align);
	}
	/**
	 * A null or empty input yields a new empty list. Otherwise the result holds one Mark per
	 * element, in list order.
	 */
	static public List<Mark> createMark(List<PicMark> froms){
		List<Mark> marks = new ArrayList<>();
		if(froms!=null&&froms.size()!=0){
			for(PicMark from:froms){
				marks.add(createMark(from));
			}
		}
		return marks;
	}
	
	
	public double getX() {
		return x;
	}
	public void setX(double x) {
		this.x = x;
	}
	public void setY(double y) {
		this.y = y;
	}
	public double getY() {
		return y;
	}
	public void setName(String name) {
		this.name = name;
	}
	public String getAlign() {
		return align;
	}
	public void setAlign(String align) {
		this.align = align;
	}
	
	
}
