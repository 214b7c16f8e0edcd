// Stand-in backend API server (stubs/server): a refusal, answered as status 0 with its text.
package apiserver;

/** A refused request: answered as {"status":0,"info":text,"data":null}. */
public class Refuse extends Exception {
    public Refuse(String text) {
        super(text);
    }
}
