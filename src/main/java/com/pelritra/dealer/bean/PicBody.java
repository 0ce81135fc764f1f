/*
 * Parses a JSON picture description into a width, a height and a list of PicMark entries through
 * the static fromBody factory.
 */
package com.pelritra.dealer.bean;

import com.echoleaf.frame.utils.JsonUtils;
import com.echoleaf.frame.utils.StringUtils;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class PicBody implements Serializable{

	private int width;
	private int height;
	private List<PicMark> attrs;
	
	/**
	 * Returns null for an empty body. Otherwise a missing width or height becomes 0 and missing
	 * attrs becomes an empty list, so a parsed body never has null attrs. Each dimension goes
	 * through toString and Integer.valueOf, so a value that does not print as a whole number
	 * throws NumberFormatException. For example, {"width":800} gives width 800, height 0 and no
	 * marks.
	 */
	static public PicBody fromBody(String body){
		if(StringUtils.isEmpty(body)){
			return null;
		}
		PicBody picBody = new PicBody();
		Map<String,Object> result = JsonUtils.read(body, Map.class);
		picBody.width=Integer.valueOf((result.get("width")==null?0:result.get("width")).toString());
		picBody.height=Integer.valueOf((result.get("height")==null?0:result.get("height")).toString());
		Object attrs = result.get("attrs");
		if(attrs!=null){
			picBody.attrs=JsonUtils.readList(result.get("attrs"),PicMark.class);
		}else{
			picBody.attrs=new ArrayList<>();
		}
		return picBody;
	}
	
	public int getWidth() {
		return width;
	}
	public void setWidth(int width) {
		this.width = width;
	}
	public int getHeight() {
		return height;
	}
	public void setHeight(int height) {
		this.height = height;
	}
	public List<PicMark> getAttrs() {
		return attrs;
	}
	public void setAttrs(List<PicMark> attrs) {
		this.attrs = attrs;
	}
	
	
}
