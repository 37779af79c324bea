package app.ads.container;

import app.network.request.RequestConfig;

public class ContainerAdConfig extends RequestConfig {

	public ContainerAdConfig(String host, String name, String path, String scheme, long delayTime, Long maxSize) {
		super(host, name, path, scheme, delayTime, maxSize);
	}
}
