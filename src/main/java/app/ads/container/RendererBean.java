package app.ads.container;

import app.network.request.RequestConfig;

public class RendererBean extends RequestConfig {

	public RendererBean(String host, String name, String path, String scheme, long delayTime, Long maxSize) {
		super(host, name, path, scheme, delayTime, maxSize);
	}
}
