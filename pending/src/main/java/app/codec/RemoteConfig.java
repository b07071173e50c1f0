/*
 * Immutable holder that unpacks a ValueHolder's four slots into typed fields. The third slot holds
 * the timestamp and the fourth the metadata list, unlike the field order.
 */
package app.codec;

import support.ValueHolder;

public final class RemoteConfig {
    public final AppInfo appInfo;
    public final ConfigInfo configInfo;
    public final MetadataList metadata;
    public final Long timestamp;

    public RemoteConfig(ValueHolder values) {
        this.appInfo = (AppInfo) values.first;
        this.configInfo = (ConfigInfo) values.second;
        this.timestamp = (Long) values.third;
        this.metadata = (MetadataList) values.fourth;
    }
}
