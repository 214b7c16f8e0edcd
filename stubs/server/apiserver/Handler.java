// Stand-in backend API server (stubs/server): one path's handler.
package apiserver;

/**
 * One API path. The returned object becomes "data" of {"status":1,"info":...,"data":...};
 * throwing {@link Refuse} answers status 0 with its text. {@link Req#info(String)} sets the success "info".
 */
public interface Handler {
    Object handle(Req r) throws Refuse;
}
