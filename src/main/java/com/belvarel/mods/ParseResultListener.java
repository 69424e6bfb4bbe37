/*
 * Turns the JSON body of a finished parse download into one callback: the status code and the data
 * object's fields are read, then handed to the owning VideoParser's resultListener.
 */
package com.belvarel.mods;

class ParseResultListener implements DownloadResultCallback
{
	final VideoParser parser; //所属的VideoParser

	ParseResultListener(VideoParser parser)
	{
		this.parser = parser;
	}

	@Override
	public void onResult(String body, String info)
	{
		JsonConfig jsonConf = new JsonConfig(body); // 解析下载的json文件内容
		int code = jsonConf.getInt("code");//获取代码状态码

		//获取Json分支内容
		JsonConfig data = jsonConf.getJson("data"); //获取整个data部分(大括号包含的内容)
		String size = data.getString("size"); //获取大小的部分
		String date = data.getString("date");
		String author = data.getString("user");
		String type = data.getString("type"); //获取类型(视频作品等)
		data.getString("describe"); //读取作品功能描述，结果未使用
		String link = data.getString("Download Link");//获取下载链接
		String fileName = data.getString("file_name");//获取视频名
		// resultListener is read only when the reply arrives, so with none set the reply is parsed
		// and then dropped.
		if (this.parser.resultListener != null)
		{
			this.parser.resultListener.onFetched(code, fileName, author, link, size, type, date);
		}
	}
}
