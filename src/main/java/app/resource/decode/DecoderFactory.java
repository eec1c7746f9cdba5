/*
 * Builds Loader instances for a LoaderRegistry, choosing the kind from an integer type fixed at
 * construction. The type and a payload (client, Converter or Timeout) are set once by a
 * constructor and read back in create, which casts the payload to what the chosen loader needs.
 */
package app.resource.decode;

import client.CallFactory;
import client.Client;

import loader.Converter;
import loader.Loader;
import loader.LoaderFactory;
import loader.LoaderRegistry;

import popup.Timeout;

import timed.TimedLoader;

public final class DecoderFactory implements LoaderFactory {
    public static volatile Client sharedClient;
    public final int type;
    public final Object data;

    /**
     * Type 2 gets a Timeout(21); every other value gets a Converter(3).
     */
    public DecoderFactory(int i) {
        this.type = i;
        switch (i) {
            case 2:
                this.data = new Timeout(21);
                return;
            default:
                this.data = new Converter(3);
                return;
        }
    }

    public DecoderFactory(Client client) {
        this.type = 0;
        this.data = client;
    }

    @Override
    public final Loader create(LoaderRegistry registry) {
        // Type 0 casts the payload to CallFactory, type 1 gives a Converter-backed ResourceLoader
        // of type 2, anything else a TimedLoader.
        switch (this.type) {
            case 0:
                return new ResourceLoader((CallFactory) this.data, 0);
            case 1:
                return new ResourceLoader((Converter) this.data, 2);
            default:
                return new TimedLoader((Timeout) this.data);
        }
    }
}
