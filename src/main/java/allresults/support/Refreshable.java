package allresults.support;

public interface Refreshable {
   void refresh();
}
