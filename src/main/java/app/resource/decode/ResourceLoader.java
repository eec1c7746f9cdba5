/*
 * Loader whose integer type selects both which models it accepts and how a model becomes a
 * LoadRequest holding a cache key and a fetcher. The shared data object is cast to CallFactory for
 * type 0 and to Converter for every other type, so the creator must pair them accordingly.
 */
package app.resource.decode;

import java.io.File;

import client.CallFactory;

import fetch.SourceFetcher;

import key.Key;

import loader.Buffer;
import loader.Converter;
import loader.Fetcher;
import loader.LoadRequest;
import loader.Loader;

import app.image.options.Options;

public final class ResourceLoader implements Loader {
    public final int type;
    public final Object data;

    public ResourceLoader(Object obj, int i) {
        this.type = i;
        this.data = obj;
    }

    @Override
    public final boolean handles(Object obj) {
        switch (this.type) {
            case 0:
                return true;
            case 1:
                return true;
            case 2:
                // Type 2 accepts only models whose string form starts with data:image; a null
                // model throws here.
                return obj.toString().startsWith("data:image");
            default:
                return true;
        }
    }

    @Override
    public final LoadRequest buildLoadData(Object obj, int width, int height, Options options) {
        // Width, height and options are not read; type 0 keys by the Buffer itself, the other
        // types wrap the model in a Key.
        switch (this.type) {
            case 0:
                Buffer buffer = (Buffer) obj;
                return new LoadRequest(buffer, new CallFetcher((CallFactory) this.data, buffer));
            case 1:
                byte[] bytes = (byte[]) obj;
                return new LoadRequest(new Key(bytes), new Fetcher(1, bytes, (Converter) this.data));
            case 2:
                return new LoadRequest(new Key(obj), new SourceFetcher(1, obj.toString(), (Converter) this.data));
            default:
                File file = (File) obj;
                return new LoadRequest(new Key(file), new SourceFetcher(2, file, (Converter) this.data));
        }
    }
}
