// The shop server's stand-in: a small catalogue served over HTTP as JSON on this machine, for the
// tests and the start. Each reply's key names its request. Run alone: java stubs/StubServer.java [port]
package com.weldelio.stub;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import javax.imageio.ImageIO;

public final class StubServer
{
  static final int PAGE_SIZE = 5;
  /** Category id, name, list style (1 = grid), content style (1 = screen B), first and last product id. */
  static final Object[][] CATEGORIES = { { 1, "Phones", 0, 0, 1, 12 }, { 2, "Cameras", 1, 1, 13, 16 }, { 3, "Empty", 0, 0, 1, 0 } };
  /** Every request, as path and query, in the order it came. */
  public final List<String> log = Collections.synchronizedList(new ArrayList<String>());
  private final Set<Integer> favorites = new HashSet<Integer>();
  private final HttpServer server;

  public StubServer(int paramPort) throws IOException
  {
    this.server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), paramPort), 0);
    this.server.createContext("/", this::handle);
    this.server.start();
  }

  public static void main(String[] paramArgs) throws IOException
  {
    StubServer stub = new StubServer(paramArgs.length > 0 ? Integer.parseInt(paramArgs[0]) : 8765);
    System.out.println("stub server on http://localhost:" + stub.port() + "/");
  }

  public int port()
  {
    return this.server.getAddress().getPort();
  }

  public void stop()
  {
    this.server.stop(0);
  }

  private void handle(HttpExchange paramExchange) throws IOException
  {
    String request = paramExchange.getRequestURI().getPath().substring(1);
    String query = paramExchange.getRequestURI().getRawQuery();
    this.log.add(request + (query == null ? "" : "?" + query));
    System.out.println("stub: " + this.log.get(this.log.size() - 1));
    Map<String, String> params = new HashMap<String, String>();
    for (String pair : query == null ? new String[0] : query.split("&"))
      params.put(pair.split("=", 2)[0], URLDecoder.decode(pair.substring(pair.indexOf('=') + 1), StandardCharsets.UTF_8));
    String host = "http://" + paramExchange.getRequestHeaders().getFirst("Host") + "/";
    int id = params.containsKey("id") ? Integer.parseInt(params.get("id")) : 0;
    byte[] body;
    if (request.equals("image"))
    {
      BufferedImage image = new BufferedImage(64, 40, BufferedImage.TYPE_INT_RGB);
      Color color = Color.getHSBColor(query.hashCode() * 47 % 360 / 360F, 0.5F, 0.9F);
      for (int x = 0; x < 64; x++)
        for (int y = 0; y < 40; y++)
          image.setRGB(x, y, color.getRGB());
      ByteArrayOutputStream out = new ByteArrayOutputStream();
      ImageIO.write(image, "png", out);
      reply(paramExchange, 200, "image/png", out.toByteArray());
      return;
    }
    else if (request.equals("getcategorylist"))
    {
      StringBuilder list = new StringBuilder();
      for (Object[] category : CATEGORIES)
        list.append(list.length() > 0 ? "," : "").append("{\"id\":" + category[0] + ",\"name\":\"" + category[1] + "\",\"logo\":\"" + host + "image?category=" + category[0]
            + "\",\"liststyle\":" + category[2] + ",\"contentstyle\":" + category[3] + "}");
      body = ("{\"getcategorylist\":[" + list + "]}").getBytes(StandardCharsets.UTF_8);
    }
    else if (request.equals("getproductlist"))
    {
      Object[] category = CATEGORIES[Integer.parseInt(params.get("categoryid")) - 1];
      int first = (Integer)category[4];
      int total = (Integer)category[5] - first + 1;
      int from = params.containsKey("page") ? (Integer.parseInt(params.get("page")) - 1) * PAGE_SIZE : 0;
      int to = params.containsKey("page") ? Math.min(total, from + PAGE_SIZE) : total;
      StringBuilder list = new StringBuilder();
      for (int i = from; i < to; i++)
        list.append(list.length() > 0 ? "," : "").append(product(first + i, host));
      body = ("{\"getproductlist\":[" + list + "],\"totalcount\":" + total + "}").getBytes(StandardCharsets.UTF_8);
    }
    else if (request.equals("showproductinfo"))
    {
      body = ("{\"showproductinfo\":" + (id >= 1 && id <= 16 ? product(id, host) : "{}") + "}").getBytes(StandardCharsets.UTF_8);
    }
    else if (request.equals("savefavorite"))
    {
      String result = id < 1 || id > 16 ? "No such product" : this.favorites.add(id) ? "succeed" : "Already in your favorites";
      body = ("{\"savefavorite\":{\"result\":\"" + result + "\"}}").getBytes(StandardCharsets.UTF_8);
    }
    else if (request.equals("statistics"))
    {
      body = "{\"statistics\":{\"result\":\"succeed\"}}".getBytes(StandardCharsets.UTF_8);
    }
    else
    {
      reply(paramExchange, 404, "text/plain", "unknown request".getBytes(StandardCharsets.UTF_8));
      return;
    }
    reply(paramExchange, 200, "application/json; charset=utf-8", body);
  }

  /**
   * Product 1 and 13 have twelve images, 2 a blank description, 3 and 15 no purchase link, 13
   * related items, 14 a discount.
   */
  private static String product(int paramId, String paramHost)
  {
    StringBuilder images = new StringBuilder();
    for (int n = 1; n <= (paramId % 12 == 1 ? 12 : 3); n++)
      images.append(n > 1 ? "," : "").append("\"" + paramHost + "image?id=" + paramId + "&n=" + n + "\"");
    return "{\"id\":" + paramId + ",\"name\":\"Product " + paramId + "\",\"title\":\"Model " + paramId + "\",\"subtitle\":\"" + (paramId % 2 == 0 ? "" : "New in stock")
        + "\",\"price\":\"" + (paramId * 10 - 0.01) + "\",\"stock\":\"" + paramId + "\",\"discountflag\":\"" + (paramId == 14 ? 1 : 0)
        + "\",\"description\":\"" + (paramId == 2 ? " " : "<b>Product " + paramId + "</b>, a fine thing") + "\",\"detail\":\"<h1>Product " + paramId + "</h1><p>All about it.</p>"
        + "\",\"logo\":\"" + paramHost + "image?id=" + paramId + "\",\"buyurl\":\"" + (paramId == 3 || paramId == 15 ? "" : paramHost + "buy?id=" + paramId)
        + "\",\"images\":[" + images + "],\"relateditems\":[" + (paramId == 13 ? product(14, paramHost) + "," + product(16, paramHost) : "") + "]}";
  }

  private static void reply(HttpExchange paramExchange, int paramCode, String paramType, byte[] paramBody) throws IOException
  {
    paramExchange.getResponseHeaders().set("Content-Type", paramType);
    paramExchange.sendResponseHeaders(paramCode, paramBody.length);
    paramExchange.getResponseBody().write(paramBody);
    paramExchange.close();
  }
}
