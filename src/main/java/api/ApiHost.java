package api;

/** The host an API call is made for. */
public class ApiHost {
}
