// Stands in for the Play services tasks' success listener (OnSuccessListener).
package U2;

public interface e_2 {
    void onSuccess(Object result);
}
